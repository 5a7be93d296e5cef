package app.display;

import entryactions.EntryAction;

import app.editor.FractionEntryContract;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * Row whose result is the tertiary action of the FractionEntryContract.
 */
public final class TertiaryRow extends ExtendablePart {
    public TertiaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.tertiaryRow);
    }

    /**
     * The flag z is passed unchanged to ExtendablePart.
     */
    public TertiaryRow(RenderFactory renderFactory, boolean z) {
        super(renderFactory, ThemeImageKey.tertiaryRow, z);
    }

    @Override // app.display.ExtendablePart
    public final EntryAction selectResult(FractionEntryContract fractionEntryContract) {
        return fractionEntryContract.getTertiaryAction();
    }
}
