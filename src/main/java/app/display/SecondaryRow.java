package app.display;

import app.calc.entry.DecimalEntryActions;

import app.task.Task;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * The x² key of the math row (MathRow, landscape MathColumn): the squared image and the square action.
 */
public final class SecondaryRow extends ButtonBase {
    public SecondaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.mathSquaredPair);
    }

    /**
     * The flag z is passed unchanged to ButtonBase.
     */
    public SecondaryRow(RenderFactory renderFactory, boolean z) {
        super(renderFactory, ThemeImageKey.mathSquaredPair, z);
    }

    @Override // app.display.ButtonBase
    public final Task createView(DecimalEntryActions decimalEntryActions) {
        return decimalEntryActions.getSquareAction();
    }
}
