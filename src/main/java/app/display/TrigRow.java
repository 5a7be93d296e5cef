package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import values.OperandSource;

/**
 * Result row bound to the trig operand under the trig image key.
 */
public final class TrigRow extends ResultPanel
{
    @Override
    public final OperandSource getOperandSource(FractionEntryContract contract)
    {
        return contract.getTrigOperand();
    }

    public TrigRow(RenderFactory renderFactory)
    {
        super(renderFactory, ThemeImageKey.trigKey);
    }

}
