package app.display;

import app.calc.entry.DecimalEntryActions;

import entryactions.EntryAction;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * Uses the secondaryRow image key and returns the subtract action from DecimalEntryActions.
 */
public final class SecondaryRow extends ButtonBase {
    public SecondaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.secondaryRow);
    }

    /**
     * The flag z is passed unchanged to ButtonBase.
     */
    public SecondaryRow(RenderFactory renderFactory, boolean z) {
        super(renderFactory, ThemeImageKey.secondaryRow, z);
    }

    @Override // app.display.ButtonBase
    public final EntryAction getAction(DecimalEntryActions decimalEntryActions) {
        return decimalEntryActions.getSubtractAction();
    }
}
