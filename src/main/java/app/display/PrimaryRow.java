package app.display;


import app.editor.FractionEntryContract;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * The + key, last of the portrait AddRow: it queues the entry's add action.
 */
public final class PrimaryRow extends ResultPanel {
    public PrimaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.addPair);
    }

    @Override // app.display.ResultPanel
    public final Object selectResult(FractionEntryContract fractionEntryContract) {
        return ((app.calc.entry.DecimalEntryActions) fractionEntryContract).getAddAction();
    }
}
