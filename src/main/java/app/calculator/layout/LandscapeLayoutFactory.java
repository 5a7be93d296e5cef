/*
 * Builds the landscape calculator screen as a tree of proportional rows and columns, filled with
 * parts looked up from services. The root holds the logo, then an outer row whose central column
 * stacks a spacer, the display container, a spacer, the keypad row and a bottom spacer, then the
 * menu and the dialog part. Left to right, the keypad row holds a memory column, a math column, a
 * blank or pro-buttons slot and four five-entry columns. The display container is handed to a
 * LayoutBinder along with the root, the services and the logo part.
 */
package app.calculator.layout;

import app.ads.views.ViewNodeBase;
import app.config.ScreenConfig;
import app.display.BackgroundProvider;
import app.display.BlankPanel;
import app.display.ContainerBinding;
import app.display.DetailBinding;
import app.display.FitLeftLogo;
import app.display.GeneralRow;
import app.display.ItemCountPart;
import app.display.ModeRow;
import app.display.MenuPart;
import app.display.NavBinding;
import app.display.PrimaryResultPanel;
import app.display.PrimaryRow;
import app.display.ProButtonsColumnPanel;
import app.display.ProgrammerRow;
import app.display.Refreshable;
import app.display.ScienceRow;
import app.display.SecondaryResultPanel;
import app.display.SecondaryRow;
import app.display.ShowDialogPart;
import app.display.TaxPart;
import app.display.TertiaryRow;
import app.display.ToggleAlignedPanel;
import app.display.TopBarBinding;
import app.display.TrigRow;
import app.parts2.PartFactory;
import app.parts2.PartSession;
import app.scope.PartScope;
import layout.MarginBuilder;
import layout.MarginHelper;
import layout.MarginItem;
import layout.ProportionalColumn;
import layout.ProportionalRow;
import layout.Spacer;
import layout.TextBlockLayout;
import layout.Visibility;

public final class LandscapeLayoutFactory implements PartFactory
{
    /**
     * Read only in create, to decide whether the blank panel or the pro-buttons column is hidden.
     */
    public final ScreenConfig config;

    public LandscapeLayoutFactory(ScreenConfig config)
    {
        this.config = config;
    }

    /**
     * Each call builds a new tree. In the outer row the width weights (6 + 92 + 2) add to 100, and
     * so do the height weights of the central column (3 + 22 + 2 + 71 + 2).
     */
    @Override
    public final PartSession create(ViewNodeBase view, PartScope.Lookup services)
    {
        // The root gets four children in this order: the logo, the outer row, the menu item and
        // the dialog item.
        var root = new TextBlockLayout(view, "fullScreenView");

        // The logo layout from the FitLeftLogo part is placed here and the same part is also
        // passed to the session at the end.
        var menuPart = services.find(FitLeftLogo.class);
        var logoLayout = menuPart.logo;
        logoLayout.withSize(24f, 10f);
        root.addChild(logoLayout);

        // Keep the logo's space but hide its view
        menuPart.logo.view.setVisibilityMode(Visibility.INVISIBLE);
        // resize gives the title a box along the left strip, read bottom to top
        menuPart.logo.view.rotateCounterClockwise();

        // Receives the background and refreshable layouts with identical margin arguments, so both
        // get the same box; these are its only two children when create returns.
        var customizableDisplayPart = new TextBlockLayout(null, "CalculatorDisplay");
        var backgroundProvider = services.find(BackgroundProvider.class);
        customizableDisplayPart.addChild(MarginHelper.withMargins(backgroundProvider.getLayout(),
                100f, 0f, 0f, 100f, 100f));

        var refreshable = services.find(Refreshable.class);
        customizableDisplayPart.addChild(MarginHelper.withMargins(refreshable.getLayout(),
                100f, 0f, 0f, 100f, 100f));

        // Three slots across the full width: a 6 left spacer, the 92 central column and a 2 right
        // spacer.
        var outerRow = new ProportionalRow();

        var leftSpacer = new Spacer();
        leftSpacer.withSize(6f, 100f);
        outerRow.addChild(leftSpacer);

        // A plain ProportionalColumn rather than AdaptiveContentArea, so the height weights set
        // here are not changed at layout time.
        var centralContentArea = new ProportionalColumn(null, "CentralContentArea");

        var contentSpacer = new Spacer();
        contentSpacer.withSize(100f, 3f);
        centralContentArea.addChild(contentSpacer);

        customizableDisplayPart.withSize(100f, 22f);
        centralContentArea.addChild(customizableDisplayPart);

        var spacer2 = new Spacer();
        spacer2.withSize(100f, 2f);
        centralContentArea.addChild(spacer2);

        var blankLayout = services.find(BlankPanel.class).getLayout();
        var proButtonsLayout = services.find(ProButtonsColumnPanel.class).getLayout();

        // Exactly one of the two layouts is hidden with GONE. Both are still added next to each
        // other in the keypad row, at width weights 2 and 15.5, so the config decides which slot
        // shows.
        if(config.proButtonsEnabled()) {
            blankLayout.setVisibility(Visibility.GONE);
        } else {
            proButtonsLayout.setVisibility(Visibility.GONE);
        }

        // Counting both the blank and pro-buttons slots, the child width weights add to 112.5: 14,
        // 1.5, 14, 2, 15.5, 13, then 12, 1.5, 12, 1.5, 12, 1.5, 12.
        var keypadArea = new ProportionalRow(null, "KeypadArea");

        var tertiaryLayout = services.find(TertiaryRow.class).getLayout();
        var scienceLayout = services.find(ScienceRow.class).getLayout();
        var modeLayout = services.find(ModeRow.class).getLayout();
        var programmerLayout = services.find(ProgrammerRow.class).getLayout();
        var memoryColumn = new ProportionalColumn(null, "MemoryColumn");

        // Only the first memory entry also gets a right margin of 6, and it is wrapped outside its
        // bottom margin of 5.
        var tertiaryLayoutWithMargins = MarginBuilder.rightMargin(
            MarginBuilder.bottomMargin(tertiaryLayout.withSize(127f, 100f), 5f),
            6f);

        // Four entries at height weight 100 each; every entry except the last gets a bottom margin
        // of 5.
        memoryColumn.addChild(tertiaryLayoutWithMargins);
        memoryColumn.addChild(MarginBuilder.bottomMargin(scienceLayout.withSize(127f, 100f), 5f));
        memoryColumn.addChild(MarginBuilder.bottomMargin(modeLayout.withSize(127f, 100f), 5f));
        memoryColumn.addChild(programmerLayout.withSize(127f, 100f));
        memoryColumn.withSize(14f, 100f);
        keypadArea.addChild(memoryColumn);

        var spacer1 = new Spacer();
        spacer1.withSize(1.5f, 100f);
        keypadArea.addChild(spacer1);

        var historyAndNav = services.find(TopBarBinding.class).getLayout();
        var secondaryRow = services.find(SecondaryRow.class).getLayout();

        var detailBinding = services.find(DetailBinding.class).getLayout();
        var navBinding = services.find(NavBinding.class).getLayout();

        var mathColumn = new ProportionalColumn(null, "MathColumn");

        // Wrapped the same way as the first memory entry: bottom margin 5 inside, right margin 6
        // outside. The math column's last entry gets no margin.
        var historyAndNavLayoutWithMargins = MarginBuilder.rightMargin(
            MarginBuilder.bottomMargin(historyAndNav.withSize(127f, 100f), 5f),
            6f);

        mathColumn.addChild(historyAndNavLayoutWithMargins);
        mathColumn.addChild(MarginBuilder.bottomMargin(secondaryRow.withSize(127f, 100f), 5f));
        mathColumn.addChild(MarginBuilder.bottomMargin(detailBinding.withSize(127f, 100f), 5f));
        mathColumn.addChild(navBinding.withSize(127f, 100f));
        mathColumn.withSize(14f, 100f);
        keypadArea.addChild(mathColumn);

        // Sizes are set as the two layouts are added; the visibility set above does not take
        // either one out of the row.
        keypadArea.addChild(blankLayout.withSize(2f, 100f));
        keypadArea.addChild(proButtonsLayout.withSize(15.5f, 100f));

        var spacer3 = new Spacer();
        spacer3.withSize(13f, 100f);
        keypadArea.addChild(spacer3);

        // Each numeric column asks services for ContainerBinding again and picks keys by digit
        // with getPartLayout. This column takes 7, 4 and 1 below the toggle panel, with 0 last.
        var leftNumRows = services.find(ContainerBinding.class);
        var toggleAlignedPanel = services.find(ToggleAlignedPanel.class).getLayout();
        var numPad7Layout = leftNumRows.getPartLayout(7);
        var numPad4Layout = leftNumRows.getPartLayout(4);
        var numPad1Layout = leftNumRows.getPartLayout(1);
        var numPad0Layout = leftNumRows.getPartLayout(0);

        // The numeric columns use a bottom margin of 3, not the 5 of the memory and math columns.
        // Each holds five entries at height weight 100 and is 12 wide.
        var clearColumn = new ProportionalColumn(null, "ClearColumn");

        clearColumn.addChild(MarginBuilder.bottomMargin(toggleAlignedPanel.withSize(127f, 100f), 3f));
        clearColumn.addChild(MarginBuilder.bottomMargin(numPad7Layout.withSize(127f, 100f), 3f));
        clearColumn.addChild(MarginBuilder.bottomMargin(numPad4Layout.withSize(127f, 100f), 3f));
        clearColumn.addChild(MarginBuilder.bottomMargin(numPad1Layout.withSize(127f, 100f), 3f));
        clearColumn.addChild(numPad0Layout.withSize(127f, 100f));
        clearColumn.withSize(12f, 100f);
        keypadArea.addChild(clearColumn);

        var spacer4 = new Spacer();
        spacer4.withSize(1.5f, 100f);
        keypadArea.addChild(spacer4);

        // The middle column takes 8, 5 and 2 below the tax part and ends with the binding's
        // separator layout, which gets no margin.
        var middleNumRows = services.find(ContainerBinding.class);
        var taxLayoutMid = services.find(TaxPart.class).getLayout();
        var numPad8Layout = middleNumRows.getPartLayout(8);
        var numPad5Layout = middleNumRows.getPartLayout(5);
        var numPad2Layout = middleNumRows.getPartLayout(2);
        var separator = middleNumRows.separator.getLayout();

        var percentColumn = new ProportionalColumn(null, "PercentColumn");

        percentColumn.addChild(MarginBuilder.bottomMargin(taxLayoutMid.withSize(127f, 100f), 3f));
        percentColumn.addChild(MarginBuilder.bottomMargin(numPad8Layout.withSize(127f, 100f), 3f));
        percentColumn.addChild(MarginBuilder.bottomMargin(numPad5Layout.withSize(127f, 100f), 3f));
        percentColumn.addChild(MarginBuilder.bottomMargin(numPad2Layout.withSize(127f, 100f), 3f));
        separator.withSize(127f, 100f);
        percentColumn.addChild(separator);
        percentColumn.withSize(12f, 100f);
        keypadArea.addChild(percentColumn);

        var spacer5 = new Spacer();
        spacer5.withSize(1.5f, 100f);
        keypadArea.addChild(spacer5);

        // The right column takes 9, 6 and 3 below the primary result panel and ends with the
        // binding's keypad layout, held in equalLayout.
        var rightNumRows = services.find(ContainerBinding.class);
        var primaryResult = services.find(PrimaryResultPanel.class).getLayout();
        var numPad9Layout = rightNumRows.getPartLayout(9);
        var numPad6Layout = rightNumRows.getPartLayout(6);
        var numPad3Layout = rightNumRows.getPartLayout(3);
        var equalLayout = rightNumRows.keypad.layout;

        var changeSignColumn = new ProportionalColumn(null, "ChangeSignColumn");

        changeSignColumn.addChild(MarginBuilder.bottomMargin(primaryResult.withSize(127f, 100f), 3f));
        changeSignColumn.addChild(MarginBuilder.bottomMargin(numPad9Layout.withSize(127f, 100f), 3f));
        changeSignColumn.addChild(MarginBuilder.bottomMargin(numPad6Layout.withSize(127f, 100f), 3f));
        changeSignColumn.addChild(MarginBuilder.bottomMargin(numPad3Layout.withSize(127f, 100f), 3f));
        equalLayout.withSize(127f, 100f);
        changeSignColumn.addChild(equalLayout);
        changeSignColumn.withSize(12f, 100f);
        keypadArea.addChild(changeSignColumn);

        var spacer6 = new Spacer();
        spacer6.withSize(1.5f, 100f);
        keypadArea.addChild(spacer6);

        // The last column holds five non-digit parts. Its spacer comes before it, so the row ends
        // on this column with no spacer after it.
        var trigRow = services.find(TrigRow.class).getLayout();
        var itemCount = services.find(ItemCountPart.class).getLayout();
        var rightSecondaryResult = services.find(SecondaryResultPanel.class).getLayout();
        var rightPrimaryRow = services.find(PrimaryRow.class).getLayout();
        var generalRow = services.find(GeneralRow.class).getLayout();

        var divideColumn = new ProportionalColumn(null, "DivideColumn");

        divideColumn.addChild(MarginBuilder.bottomMargin(trigRow.withSize(127f, 100f), 3f));
        divideColumn.addChild(MarginBuilder.bottomMargin(itemCount.withSize(127f, 100f), 3f));
        divideColumn.addChild(MarginBuilder.bottomMargin(rightSecondaryResult.withSize(127f, 100f), 3f));
        divideColumn.addChild(MarginBuilder.bottomMargin(rightPrimaryRow.withSize(127f, 100f), 3f));
        divideColumn.addChild(generalRow.withSize(127f, 100f));
        divideColumn.withSize(12f, 100f);
        keypadArea.addChild(divideColumn);

        keypadArea.withSize(100f, 100f);
        keypadArea.withSize(100f, 71f);
        centralContentArea.addChild(keypadArea);

        var bottomSpacer = new Spacer();
        bottomSpacer.withSize(100f, 2f);
        centralContentArea.addChild(bottomSpacer);

        centralContentArea.withSize(100f, 100f);
        centralContentArea.withSize(92f, 100f);
        outerRow.addChild(centralContentArea);

        var rightSpacer = new Spacer();
        rightSpacer.withSize(2f, 100f);
        outerRow.addChild(rightSpacer);

        outerRow.withSize(100f, 100f);
        root.addChild(outerRow);

        // Added after the outer row with its own 6 by 8.769 size and zero margins except 1 on the
        // right.
        var menuLayout = services.find(MenuPart.class).getLayout();
        var menuLayoutItem = new MarginItem(menuLayout.withSize(6f, 8.769f));
        menuLayoutItem.top = 0;
        menuLayoutItem.right = 1f;
        menuLayoutItem.left = 0f;
        menuLayoutItem.bottom = 0;
        root.addChild(menuLayoutItem);

        // The dialog part is the root's last child.
        var showDialog = services.find(ShowDialogPart.class);
        root.addChild(MarginHelper.withMargins(
                showDialog.getLayout(), 100f, 0f, 0f, 6f, 14f));

        // The session gets the root, the display container, the services and the FitLeftLogo part
        // found at the start.
        return new LayoutBinder(
                this,
                root,
                customizableDisplayPart,
                services,
                menuPart);
    }
}
