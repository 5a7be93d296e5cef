/*
 * Gets its task from the contract's getMemoryMinusAction and builds on ExtendablePart with the
 * mMinusPair image key. The two constructors differ only in whether a boolean flag is forwarded.
 */
package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import app.task.Task;

/**
 * The M- key of the landscape memory column: runs the memory-minus task.
 */
public final class ModeRow extends ExtendablePart
{
    @Override
    public final Task getOperandSource(FractionEntryContract contract)
    {
        return contract.getMemoryMinusAction();
    }

    public ModeRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.mMinusPair);
    }

    public ModeRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.mMinusPair, flag);
    }

}
