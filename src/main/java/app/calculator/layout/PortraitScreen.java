/*
 * Completes the portrait screen when started. It looks up the display parts from services and
 * links three indicator layouts to fields of CalculatorDisplay. It then wraps each part with fixed
 * margin arguments, applies it to the display container and lays the container out. The
 * grand-total layout is hidden when pro buttons are off, a setting read through the factory's
 * config. The same indicator layout objects are both assigned to the display and applied to the
 * container.
 */
package app.calculator.layout;

import app.display.CalculatorDisplay;
import app.display.DisplayDividerLayout;
import app.display.DisplayLineItem;
import app.display.GrandTotalPart;
import app.display.HistoryHighlightView;
import app.display.IndicatorLayer;
import app.display.IndicatorPanel;
import app.display.IndicatorPart;
import app.display.PreviousDecimalCalculationPanel;
import app.display.ValueAlignedPanel;
import app.parts2.PartSession;
import app.scope.PartScope;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.MarginHelper;
import layout.TextBlockLayout;
import layout.Visibility;

/**
 * Session for the portrait screen. start places the display parts inside contentContainer, then
 * lays it out; update and stop do nothing.
 */
public final class PortraitScreen implements PartSession
{
    /**
     * Kept for its config, which start reads.
     */
    public final PortraitLayoutFactory factory;
    public final TextBlockLayout layout;
    /**
     * The display container built by PortraitLayoutFactory, which already holds the background and
     * refreshable layers.
     */
    public final TextBlockLayout contentContainer;
    public final PartScope.Lookup services;

    public PortraitScreen(
            PortraitLayoutFactory factory,
            TextBlockLayout layout,
            TextBlockLayout contentContainer,
            PartScope.Lookup services)
    {
        this.factory = factory;
        this.layout = layout;
        this.contentContainer = contentContainer;
        this.services = services;
    }
    @Override
    public final void update()
    {
    }

    @Override
    public final void stop()
    {
    }

    /**
     * Applies ten items in a fixed order: dividers, display line, status line, primary display,
     * history highlight, secondary display, grand total, then the three indicators.
     */
    @Override
    public final void start()
    {
        var factory = this.factory;
        var config = factory.config;
        var services = this.services;
        var grandTotalDisplay = services.find(GrandTotalPart.class).getLayout();
        // When hidden with GONE, the grand-total layout is still applied below.
        if(!config.proButtonsEnabled()) {
            grandTotalDisplay.setVisibility(Visibility.GONE);
        }

        var indicatorPart = services.find(IndicatorPart.class)
                .getLayout();
        var indicatorLayer = services.find(IndicatorLayer.class)
                .getLayout();
        var indicatorPanel = services.find(IndicatorPanel.class)
                .getLayout();

        var initialDisplay = services.find(CalculatorDisplay.class);
        // memoryTopMarker gets the IndicatorPart layout, the same object that is applied to the
        // container further down.
        initialDisplay.memoryTopMarker = indicatorPart;
        // The decimal-places label takes the precision indicator, the tax-rate row the tax-rate one.
        initialDisplay.secondaryMarker = indicatorPanel;
        initialDisplay.thirdMarker = indicatorLayer;

        // Taken from the display part itself rather than looked up in services.
        var statusLine = initialDisplay.statusLine;
        var container = contentContainer;

        var borders = services.find(DisplayDividerLayout.class)
                .getLayout();
        var bordersItem = MarginHelper.withMargins(borders,
                100f, 0f, 64.3f, 100f, 0.9f);

        container.applyLayout(bordersItem);

        var displayLineItem = services.find(DisplayLineItem.class)
                .getLayout();
        var displayLineItem2 = MarginHelper.withMargins(displayLineItem,
                100f, 0f, 93.2f, 100f, 6.8f);
        container.applyLayout(displayLineItem2);

        var statusLine2 = MarginHelper.withMargins(statusLine,
                100f, 2.9f, 1.84f, 93.5f, 21.3f);
        container.applyLayout(statusLine2);

        var primaryDisplay = services.find(ValueAlignedPanel.class)
                .getLayout();
        var primaryDisplay2 = MarginHelper.withMargins(primaryDisplay,
                100f, 2.9f, 12.86f, 94.2f, 56.93f);

        container.applyLayout(primaryDisplay2);

        var historyHighlight = services.find(HistoryHighlightView.class)
                .getLayout();
        var historyHighlight2 = MarginHelper.withMargins(historyHighlight,
                100f, 1f, 65.3f, 98.3f, 33.2f);

        container.applyLayout(historyHighlight2);

        var secondaryDisplay = services.find(PreviousDecimalCalculationPanel.class)
                .getLayout();
        var secondaryDisplay2 = MarginHelper.withMargins(secondaryDisplay,
                100f, 2.9f, 60.61f, 94.2f, 32.6f);
        container.applyLayout(secondaryDisplay2);

        // Uses the same margin arguments as the secondary display, so the two share one box.
        var grandTotalDisplay2 = MarginHelper.withMargins(grandTotalDisplay,
                100f, 2.9f, 60.61f, 94.2f, 32.6f);
        container.applyLayout(grandTotalDisplay2);

        // The three indicators share one set of margin arguments. It matches the status line's
        // except for the last value: 27.55 here against 21.3.
        var indicatorPartItem = MarginHelper.withMargins(indicatorPart,
                100f, 2.9f, 1.84f, 93.5f, 27.55f);
        container.applyLayout(indicatorPartItem);

        var indicatorLayerItem = MarginHelper.withMargins(indicatorLayer,
                100f, 2.9f, 1.84f, 93.5f, 27.55f);
        container.applyLayout(indicatorLayerItem);

        var indicatorPanelItem = MarginHelper.withMargins(indicatorPanel,
                100f, 2.9f, 1.84f, 93.5f, 27.55f);
        container.applyLayout(indicatorPanelItem);


        // Runs only after all ten items are applied.
        BaseLayout.layoutSelf(container);
    }

    /**
     * Returns the root from the factory, not the display container.
     */
    @Override
    public final LayoutElement getLayout()
    {
        return layout;
    }
}
