/*
 * A memory-clear key: it hands ExtendablePart the mcPair image key and returns the entry
 * contract's memory-clear task as its operand source.
 */
package app.display;

import app.task.Task;

import app.editor.FractionEntryContract;

import app.theme2.ThemeImageKey;

import layout.RenderFactory;

/**
 * The MC key of the landscape memory column: runs the memory-clear task.
 */
public final class TertiaryRow extends ExtendablePart {
    public TertiaryRow(RenderFactory renderFactory) {
        super(renderFactory, ThemeImageKey.mcPair);
    }

    /**
     * The flag z is passed unchanged to the ExtendablePart constructor.
     */
    public TertiaryRow(RenderFactory renderFactory, boolean z) {
        super(renderFactory, ThemeImageKey.mcPair, z);
    }

    @Override // app.display.ExtendablePart
    public final Task getOperandSource(FractionEntryContract fractionEntryContract) {
        return fractionEntryContract.getMemoryClearAction();
    }
}
