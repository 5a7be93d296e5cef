package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import values.OperandSource;

/**
 * Button row bound to the mode operand under the mode image key.
 */
public final class ModeRow extends ExtendablePart
{
    @Override
    public final OperandSource getOperandSource(FractionEntryContract contract)
    {
        return contract.getModeOperand();
    }

    public ModeRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.modeKey);
    }

    /**
     * The flag is passed through to the superclass unchanged.
     */
    public ModeRow(RenderFactory renderFactory, boolean flag)
    {
        super(renderFactory, ThemeImageKey.modeKey, flag);
    }

}
