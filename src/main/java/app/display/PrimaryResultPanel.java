package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

public final class PrimaryResultPanel extends ResultPanel {

  public PrimaryResultPanel(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.invertSignPair);
  }

  /**
   * The ± key (top of the ChangeSignColumn): the entry's "backspace" task, whose view call
   * (refreshView) toggles the sign of the entry being typed.
   */
  @Override
  public Object selectResult(FractionEntryContract source) {
    return source.getBackspaceAction();
  }
}
