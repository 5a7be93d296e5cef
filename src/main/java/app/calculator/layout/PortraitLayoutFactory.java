/*
 * Builds the portrait calculator screen. An outer row with width weights 4 + 92 + 4 holds an
 * AdaptiveContentArea with seven children: a spacer, the toolbar, a spacer, the display container,
 * a spacer, the keypad column and a bottom spacer. Their heights (5, 45, 15, 208, 21.5, 703, 21.5)
 * equal the constants AdaptiveContentArea uses, and it reads the children by index, so their count
 * and order must stay as they are. The keypad column stacks the composite row, the pro-buttons row
 * and five four-key rows. The display container gets its remaining layers when
 * PortraitScreen.start runs.
 */
package app.calculator.layout;

import app.ads.views.ViewNodeBase;
import app.config.ScreenConfig;
import app.display.BackgroundProvider;
import app.display.CompositeRow;
import app.display.ContainerBinding;
import app.display.FitRightLogo;
import app.display.GeneralRow;
import app.display.ItemCountPart;
import app.display.MenuPart;
import app.display.PrimaryResultPanel;
import app.display.PrimaryRow;
import app.display.ProButtonsRowPanel;
import app.display.Refreshable;
import app.display.SecondaryResultPanel;
import app.display.ShowDialogPart;
import app.display.TaxPart;
import app.display.ToggleAlignedPanel;
import app.display.TrigRow;
import app.parts2.PartFactory;
import app.parts2.PartSession;
import app.scope.PartScope;
import layout.MarginBuilder;
import layout.MarginHelper;
import layout.ProportionalColumn;
import layout.ProportionalRow;
import layout.Spacer;
import layout.TextBlockLayout;
import layout.Visibility;

public final class PortraitLayoutFactory implements PartFactory
{
    /**
     * Read here for the pro-buttons row, and read again by PortraitScreen.start through the
     * factory field.
     */
    public final ScreenConfig config;

    public PortraitLayoutFactory(ScreenConfig config)
    {
        this.config = config;
    }

    @Override
    public final PartSession create(ViewNodeBase view, PartScope.Lookup services)
    {
        // The root gets two children: the outer row and then the dialog item.
        var root = new TextBlockLayout(view, "fullScreenView");

        // Receives two layers now, with identical margin arguments; PortraitScreen.start applies
        // the rest.
        var customizableDisplayPart = new TextBlockLayout(null, "CalculatorDisplay");

        var backgroundProvider = services.find(BackgroundProvider.class);
        customizableDisplayPart.addChild(MarginHelper.withMargins(backgroundProvider.getLayout(),
                100f, 0f, 0f, 100f, 100f));

        var refreshable = services.find(Refreshable.class);
        customizableDisplayPart.addChild(MarginHelper.withMargins(refreshable.getLayout(),
                100f, 0f, 0f, 100f, 100f));

        var outerRow = new ProportionalRow();

        var leftSpacer = new Spacer();
        leftSpacer.withSize(4f, 100f);
        outerRow.addChild(leftSpacer);

        // On every pass, layoutContent overwrites the display and keypad heights set below. In its
        // aspect-ratio branch it overwrites all seven, so its constants decide the final heights.
        var centralContentArea = new AdaptiveContentArea(null, "CentralContentArea");
        var menuLayout = services.find(MenuPart.class).getLayout();
        var fitRightLogo = services.find(FitRightLogo.class).getLayout();

        // The menu and the right logo share this box. Their margin arguments differ only in the
        // second and fourth values: 0 and 10 for the menu, 10 and 90 for the logo.
        var toolbarArea = new TextBlockLayout(null, "ToolbarArea");
        var toolbarAreaWithMargins =
                MarginHelper.withMargins(menuLayout, 45f, 0, 0, 10f, 45f);
        toolbarArea.addChild(toolbarAreaWithMargins);

        var fitRightLogoWithMargins =
                MarginHelper.withMargins(fitRightLogo, 45f, 10f, 0, 90f, 45f);
        toolbarArea.addChild(fitRightLogoWithMargins);

        var spacer1 = new Spacer();
        spacer1.withSize(100f, 5f);
        centralContentArea.addChild(spacer1);

        toolbarArea.withSize(100f, 45f);
        centralContentArea.addChild(toolbarArea);

        var spacer2 = new Spacer();
        spacer2.withSize(100f, 15f);
        centralContentArea.addChild(spacer2);

        customizableDisplayPart.withSize(100f, 208f);
        centralContentArea.addChild(customizableDisplayPart);

        var spacer3 = new Spacer();
        spacer3.withSize(100f, 21.5f);
        centralContentArea.addChild(spacer3);

        var proButtonsPanelLayout = services.find(ProButtonsRowPanel.class).getLayout();
        // The row is hidden only when pro buttons are off. No blank panel takes its place, and it
        // stays the second keypad entry either way.
        if(!config.proButtonsEnabled()) {
            proButtonsPanelLayout.setVisibility(Visibility.GONE);
        }

        // Height weights are 84, 84 and five rows of 115, 743 in all. Every entry except the last
        // gets a bottom margin of buttonVerticalMargin.
        var keypadArea = new ProportionalColumn(null, "KeypadArea");
        var buttonVerticalMargin = 14;

        var compositeRowLayout = services.find(CompositeRow.class).getLayout();
        keypadArea.addChild(MarginBuilder.bottomMargin(compositeRowLayout.withSize(100f, 84f),
                buttonVerticalMargin));

        keypadArea.addChild(MarginBuilder.bottomMargin(proButtonsPanelLayout.withSize(100f, 84f),
                buttonVerticalMargin));

        var toggleAlignedPanel = services.find(ToggleAlignedPanel.class).getLayout();
        var taxLayout = services.find(TaxPart.class).getLayout();
        var primaryResultLayout = services.find(PrimaryResultPanel.class).getLayout();
        var trigPart = services.find(TrigRow.class).getLayout();

        var divideRow = new ProportionalRow(null, "DivideRow");
        // In each four-key row the first three entries get this left margin and the fourth gets
        // none; every entry has width weight 127.
        var buttonHorizontalMargin = 16;

        // Top row: toggle panel, tax part, primary result panel, then the trig row.
        divideRow.addChild(MarginBuilder.leftMargin(toggleAlignedPanel.withSize(127f, 100f), buttonHorizontalMargin));
        divideRow.addChild(MarginBuilder.leftMargin(taxLayout.withSize(127f, 100f), buttonHorizontalMargin));
        divideRow.addChild(MarginBuilder.leftMargin(primaryResultLayout.withSize(127f, 100f), buttonHorizontalMargin));
        divideRow.addChild(trigPart.withSize(127f, 100f));
        divideRow.withSize(100f, 115f);

        keypadArea.addChild(MarginBuilder.bottomMargin(divideRow, buttonVerticalMargin));

        // Each digit row asks services for ContainerBinding again and takes three digits by
        // number, followed by one non-digit part.
        var keypadPanel = services.find(ContainerBinding.class);
        var numPad7Layout = keypadPanel.getPartLayout(7);
        var numPad8Layout = keypadPanel.getPartLayout(8);
        var numPad9Layout = keypadPanel.getPartLayout(9);
        var itemCount = services.find(ItemCountPart.class).getLayout();

        var multiplyRow = new ProportionalRow(null, "MultiplyRow");

        multiplyRow.addChild(MarginBuilder.leftMargin(numPad7Layout.withSize(127f, 100f), buttonHorizontalMargin));
        multiplyRow.addChild(MarginBuilder.leftMargin(numPad8Layout.withSize(127f, 100f), buttonHorizontalMargin));
        multiplyRow.addChild(MarginBuilder.leftMargin(numPad9Layout.withSize(127f, 100f), buttonHorizontalMargin));
        multiplyRow.addChild(itemCount.withSize(127f, 100f));
        multiplyRow.withSize(100f, 115f);

        keypadArea.addChild(MarginBuilder.bottomMargin(multiplyRow, buttonVerticalMargin));

        var keypadPanel2 = services.find(ContainerBinding.class);
        var numPad4Layout = keypadPanel2.getPartLayout(4);
        var numPad5Layout = keypadPanel2.getPartLayout(5);
        var numPad6Layout = keypadPanel2.getPartLayout(6);
        var secondaryResultLayout = services.find(SecondaryResultPanel.class).getLayout();

        var secondaryRow = new ProportionalRow(null, "SubtractRow");

        secondaryRow.addChild(MarginBuilder.leftMargin(numPad4Layout.withSize(127f, 100f), buttonHorizontalMargin));
        secondaryRow.addChild(MarginBuilder.leftMargin(numPad5Layout.withSize(127f, 100f), buttonHorizontalMargin));
        secondaryRow.addChild(MarginBuilder.leftMargin(numPad6Layout.withSize(127f, 100f), buttonHorizontalMargin));
        secondaryRow.addChild(secondaryResultLayout.withSize(127f, 100f));
        secondaryRow.withSize(100f, 115f);

        keypadArea.addChild(MarginBuilder.bottomMargin(secondaryRow, buttonVerticalMargin));

        var keypadPanel3 = services.find(ContainerBinding.class);
        var numPad1Layout = keypadPanel3.getPartLayout(1);
        var numPad2Layout = keypadPanel3.getPartLayout(2);
        var numPad3Layout = keypadPanel3.getPartLayout(3);
        var equalLayout = services.find(PrimaryRow.class).getLayout();

        var primaryRow = new ProportionalRow(null, "AddRow");

        primaryRow.addChild(MarginBuilder.leftMargin(numPad1Layout.withSize(127f, 100f), buttonHorizontalMargin));
        primaryRow.addChild(MarginBuilder.leftMargin(numPad2Layout.withSize(127f, 100f), buttonHorizontalMargin));
        primaryRow.addChild(MarginBuilder.leftMargin(numPad3Layout.withSize(127f, 100f), buttonHorizontalMargin));
        primaryRow.addChild(equalLayout.withSize(127f, 100f));
        primaryRow.withSize(100f, 115f);

        keypadArea.addChild(MarginBuilder.bottomMargin(primaryRow, buttonVerticalMargin));

        var lastKeyboardRow = services.find(ContainerBinding.class);

        var numPad0Layout = lastKeyboardRow.getPartLayout(0);
        // The binding's separator and keypad layouts are sized first and then wrapped in their
        // left margins; the general row closes the row without a margin.
        var separator = lastKeyboardRow.separator.getLayout();
        var keypad = lastKeyboardRow.keypad.layout;
        var generalRow = services.find(GeneralRow.class).getLayout();

        var generalRow2 = new ProportionalRow(null, "EqualsRow");

        generalRow2.addChild(MarginBuilder.leftMargin(numPad0Layout.withSize(127f, 100f), buttonHorizontalMargin));
        separator.withSize(127f, 100f);
        generalRow2.addChild(MarginBuilder.leftMargin(separator, buttonHorizontalMargin));
        keypad.withSize(127f, 100f);
        generalRow2.addChild(MarginBuilder.leftMargin(keypad, buttonHorizontalMargin));
        generalRow2.addChild(generalRow.withSize(127f, 100f));

        generalRow2.withSize(100f, 115f);

        keypadArea.addChild(generalRow2);

        // 703 equals KEYPAD_HEIGHT_WEIGHT in AdaptiveContentArea.
        keypadArea.withSize(100f, 703f);
        centralContentArea.addChild(keypadArea);

        var bottomSpacer = new Spacer();
        bottomSpacer.withSize(100f, 21.5f);
        centralContentArea.addChild(bottomSpacer);

        centralContentArea.withSize(92f, 100f);
        outerRow.addChild(centralContentArea);

        var rightSpacer = new Spacer();
        rightSpacer.withSize(4f, 100f);
        outerRow.addChild(rightSpacer);

        outerRow.withSize(100f, 100f);
        root.addChild(outerRow);

        // Added after the outer row as the root's second child.
        var showDialog = services.find(ShowDialogPart.class);
        root.addChild(MarginHelper.withMargins(
                showDialog.getLayout(), 100f, 0f, 0f, 10f, 6f));

        // No logo part is passed here; the session gets the display container so that start can
        // fill it.
        return new PortraitScreen(
                this,
                root,
                customizableDisplayPart,
                services);
    }
}
