package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import values.OperandSource;

/**
 * Button row for the science operand. The flag overload passes the flag through unchanged.
 */
public final class ScienceRow extends ExtendablePart
{
    @Override
    public final OperandSource getOperandSource(FractionEntryContract contract)
    {
        return contract.getScienceOperand();
    }

    public ScienceRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.scienceKey);
    }

    public ScienceRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.scienceKey, flag);
    }

}
