/*
 * Displays one history entry through a single RuleView that fills a Panel. Legacy mode uses
 * FractionHistoryEntryView with a trailing spacer, and otherwise InlineHistoryEntryView is used.
 * matchesItem hands each entry straight to that view.
 */
package app.history;

import layout.BaseLayout;
import layout.Panel;
import layout.RenderFactory;
import layout.SizeF2;
import layout.Spacer;
import layout.View2;
import layout.ViewFactory;
import layout.LayoutElement;
import layout.ValueKey;

import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import app.calc.FractionHistoryEntryView;
import app.calc.RuleView;
import app.calc.InlineHistoryEntryView;
import app.fraction.CalcEntry;

public final class InlineHistory extends HistoryViewBase
{


    /**
     * Set once in the constructor; its concrete type depends on the legacy flag.
     */
    public final RuleView historyItem;




    public InlineHistory(View2 view, RenderFactory builder, ViewFactory contentFactory, float width, float height, boolean mLegacy)
    {
        Panel parent = new Panel(view, "HistoryContent");




        ValueKey textFormat = FontKeys.historyFontText;




        if (mLegacy)
        {
            historyItem = new FractionHistoryEntryView(builder, contentFactory, textFormat, ColorKeys.historyResultText, ColorKeys.historyText, "inlineHistoryItem");
        }
        else
        {
            historyItem = new InlineHistoryEntryView(builder, contentFactory, textFormat, ColorKeys.historyResultText, ColorKeys.historyText, "inlineHistoryItem");
        }

        // Local alias typed as LayoutElement for the sizing call; it shadows the field of the same
        // name.
        LayoutElement historyItem;

        historyItem = this.historyItem;
        historyItem.withSize(100f, 100f);

        parent.addChild(historyItem);



        if (mLegacy)
        {
            // Legacy mode appends a spacer 2 percent wide after the entry view.
            BaseLayout spacing = new Spacer();
            spacing.withSize(2f, 100f);
            parent.addChild(spacing);
        }



        delegate = parent;
        // parent.setListener(null): containers of this toolkit hold no listener.
        // The size must be set before refreshLayout so the percent sizes resolve against width and
        // height.
        delegate.setSize(new SizeF2(width, height));

        refreshLayout();
    }




    // ===========================================================
    // Methods from superclass
    // ===========================================================

    @Override
    public final boolean matchesItem(CalcEntry entry)
    {
        final RuleView historyItem = this.historyItem;
        // Whether the entry is accepted, and any display update, is decided entirely by the
        // RuleView's accepts.
        return historyItem.accepts(entry);
    }

}
