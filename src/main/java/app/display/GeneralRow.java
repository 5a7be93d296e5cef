package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import values.OperandSource;

/**
 * Result row bound to the general operand.
 */
public final class GeneralRow extends ResultPanel {
  @Override
  public final OperandSource getOperandSource(FractionEntryContract contract)
  {
    return contract.getGeneralOperand();
  }

  public GeneralRow(RenderFactory renderFactory)
  {
    super(renderFactory, ThemeImageKey.generalKey);
  }

}
