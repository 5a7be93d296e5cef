package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import app.task.Task;

/**
 * The M+ key of the landscape memory column: runs the memory-plus task. The flag overload passes the flag through unchanged.
 */
public final class ProgrammerRow extends ExtendablePart
{
    @Override
    public final Task getOperandSource(FractionEntryContract contract)
    {
        return contract.getMemoryPlusAction();
    }

    public ProgrammerRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.mPlusPair);
    }

    public ProgrammerRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.mPlusPair, flag);
    }

}
