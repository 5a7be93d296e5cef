package app.display;

import app.calc.entry.DecimalEntryActions;

import entryactions.EntryAction;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * Uses the subtract image key and returns the subtract action from DecimalEntryActions.
 */
public final class SecondaryRow extends ButtonBase {
    public SecondaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.subtractPair);
    }

    /**
     * The flag z is passed unchanged to ButtonBase.
     */
    public SecondaryRow(RenderFactory renderFactory, boolean z) {
        super(renderFactory, ThemeImageKey.subtractPair, z);
    }

    @Override // app.display.ButtonBase
    public final EntryAction getAction(DecimalEntryActions decimalEntryActions) {
        return decimalEntryActions.getSubtractAction();
    }
}
