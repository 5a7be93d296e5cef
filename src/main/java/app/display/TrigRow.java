package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/**
 * The ÷ key, last of the portrait DivideRow: it queues the entry's divide action.
 */
public final class TrigRow extends ResultPanel
{
    @Override
    public final Object selectResult(FractionEntryContract contract)
    {
        return ((app.calc.entry.DecimalEntryActions) contract).getDivideAction();
    }

    public TrigRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.dividePair);
    }

}
