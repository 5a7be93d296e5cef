package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import values.OperandSource;

/**
 * Button row for the programmer operand. The flag overload passes the flag through unchanged.
 */
public final class ProgrammerRow extends ExtendablePart
{
    @Override
    public final OperandSource getOperandSource(FractionEntryContract contract)
    {
        return contract.getProgrammerOperand();
    }

    public ProgrammerRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.programmerKey);
    }

    public ProgrammerRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.programmerKey, flag);
    }

}
