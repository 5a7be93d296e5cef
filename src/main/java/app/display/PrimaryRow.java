package app.display;

import entryactions.EntryAction;

import app.editor.FractionEntryContract;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * Row whose result is the primary action of the FractionEntryContract.
 */
public final class PrimaryRow extends ResultPanel {
    public PrimaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.primaryRow);
    }

    @Override // app.display.ResultPanel
    public final EntryAction selectResult(FractionEntryContract fractionEntryContract) {
        return fractionEntryContract.getPrimaryAction();
    }
}
