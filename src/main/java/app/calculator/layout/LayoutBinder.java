/*
 * Places the landscape calculator display once the parts exist. start pulls the inline
 * calculations, three indicator parts and CalculatorDisplay from the registry, hands the
 * indicators to the display as markers and lays each out with margins inside layoutRoot. It then
 * measures the container and resizes the left logo. update repeats only that last resize.
 */
package app.calculator.layout;

import app.calc.GrandTotalHistoryDisplay;
import app.display.CalculatorDisplay;
import app.display.FitLeftLogo;
import app.display.IndicatorLayer;
import app.display.IndicatorPanel;
import app.display.IndicatorPart;
import app.display.InlineMultiCalculations;
import app.display.PlainInlineMultiCalculations;
import app.parts2.LayoutPart;
import app.parts2.PartSession;
import app.parts2.Registry;
import layout.BaseLayout;
import layout.Container;
import layout.LayoutElement;
import layout.MarginHelper;
import layout.SizeF2;
import layout.TextBlockLayout;
import layout.Visibility;
import wiring.LookupFactory;

public final class LayoutBinder implements PartSession {

    /**
     * The layout that receives every margin layout in start before it lays itself out.
     */
    public final TextBlockLayout layoutRoot;
    /**
     * Its config decides whether the grand-total and operand rows stay visible.
     */
    public final LandscapeLayoutFactory config;
    /**
     * Lookup for the built parts; start casts each result to its concrete type.
     */
    public final Registry lookup;
    public final FitLeftLogo view;
    /**
     * The container measured for the logo size, and the layout this session returns.
     */
    public final Container presenter;

    /**
     * The second argument goes to presenter and the third to layoutRoot, so swapping them at the
     * call site changes which layout is measured and which receives margins.
     */
    public LayoutBinder(LandscapeLayoutFactory screenLayout, TextBlockLayout view, TextBlockLayout displayLayout, LookupFactory.Lookup lookup, FitLeftLogo fitLeft) {
        this.config = screenLayout;
        this.presenter = view;
        this.layoutRoot = displayLayout;
        this.lookup = lookup;
        this.view = fitLeft;
    }

    /**
     * Sizes the logo from the container's current minimum size, with no new margins and no
     * relayout.
     */
    @Override
    public final void update() {
        SizeF2 size = this.presenter.view.getMinSize();
        this.view.resize(size);
    }

    @Override
    public final void stop() {
    }

    /**
     * Run start before update: update uses sizes that depend on the margins applied here.
     */
    @Override
    public final void start() {
        Registry registry = this.lookup;
        InlineMultiCalculations plainInlineMultiCalculations = (PlainInlineMultiCalculations) registry.get(PlainInlineMultiCalculations.class);
        // When pro buttons are off, the grand-total equals and operand displays are set to GONE
        // rather than hidden, so they take no space before the margins below are applied.
        if (!this.config.config.proButtonsEnabled()) {
            Visibility visibility = Visibility.GONE;
            GrandTotalHistoryDisplay layout = plainInlineMultiCalculations.displayLayout;
            layout.grandTotalEquals.setVisibility(visibility);
            layout.operandField.display.setVisibility(visibility);
        }
        // indicatorPart is reused for all three lookups, and each layout is read right after its
        // own cast.
        LayoutPart indicatorPart = (LayoutPart) registry.get(IndicatorPart.class);
        LayoutElement logoContorl1 = indicatorPart.getLayout();
        indicatorPart = (LayoutPart) registry.get(IndicatorLayer.class);
        LayoutElement logoContorl2 = indicatorPart.getLayout();
        indicatorPart = (LayoutPart) registry.get(IndicatorPanel.class);
        LayoutElement logoContorl3 = indicatorPart.getLayout();
        // The three indicator layouts go to CalculatorDisplay's memory-top, secondary and third
        // markers before any layout pass.
        CalculatorDisplay d = (CalculatorDisplay) registry.get(CalculatorDisplay.class);
        d.memoryTopMarker = logoContorl1;
        // The decimal-places label takes the precision indicator (the third part), the tax-rate row the tax-rate one.
        d.secondaryMarker = logoContorl3;
        d.thirdMarker = logoContorl2;
        // All five layouts share the first, second and fourth margin arguments; the status line,
        // inline calculations and indicators differ in the third and fifth, and the three
        // indicators get identical values.
        this.layoutRoot.applyLayout(MarginHelper.withMargins(d.statusLine, 100.0f, 2.9f, 2.0f, 94.2f, 36f));
        this.layoutRoot.applyLayout(MarginHelper.withMargins(plainInlineMultiCalculations.displayLayout, 100.0f, 2.9f, 18f, 94.2f, 82.0f));
        this.layoutRoot.applyLayout(MarginHelper.withMargins(logoContorl1, 100.0f, 2.9f, 2.0f, 94.2f, 45.0f));
        this.layoutRoot.applyLayout(MarginHelper.withMargins(logoContorl2, 100.0f, 2.9f, 2.0f, 94.2f, 45.0f));
        this.layoutRoot.applyLayout(MarginHelper.withMargins(logoContorl3, 100.0f, 2.9f, 2.0f, 94.2f, 45.0f));
        // Lays out the root only after all five margin layouts are in, so the minimum size read
        // next reflects them.
        BaseLayout.layoutSelf(this.layoutRoot);
        SizeF2 size = this.presenter.view.getMinSize();
        FitLeftLogo fitLeft = this.view;
        fitLeft.resize(size);
        // The logo becomes visible only after its first resize, not before it has a size.
        fitLeft.logo.view.setVisibilityMode(Visibility.VISIBLE);
    }

    @Override
    public final LayoutElement getLayout() {
        // Returns the container that update measures, not layoutRoot.
        return this.presenter;
    }
}
