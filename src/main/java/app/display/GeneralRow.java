package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/**
 * The = key, last of the portrait EqualsRow: it queues the entry's equals action.
 */
public final class GeneralRow extends ResultPanel {
  @Override
  public final Object selectResult(FractionEntryContract contract)
  {
    return ((app.calc.entry.DecimalEntryActions) contract).getEqualsAction();
  }

  public GeneralRow(RenderFactory renderFactory)
  {
    super(renderFactory, ThemeImageKey.equalsPair);
  }

}
