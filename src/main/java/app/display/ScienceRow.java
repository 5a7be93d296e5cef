package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import app.task.Task;

/**
 * The MR key of the landscape memory column: runs the memory-recall task. The flag overload passes the flag through unchanged.
 */
public final class ScienceRow extends ExtendablePart
{
    @Override
    public final Task getOperandSource(FractionEntryContract contract)
    {
        return contract.getMemoryRecallAction();
    }

    public ScienceRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.mrPair);
    }

    public ScienceRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.mrPair, flag);
    }

}
