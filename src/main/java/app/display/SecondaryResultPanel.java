package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import feed.ValueFeed;
import layout.RenderFactory;

public final class SecondaryResultPanel extends ResultPanel {

  public SecondaryResultPanel(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.subtractPair);
  }

  /**
   * The − key, last of the portrait SubtractRow: it queues the entry's subtract action.
   */
  @Override
  public Object selectResult(FractionEntryContract source) {
    return ((app.calc.entry.DecimalEntryActions) source).getSubtractAction();
  }
}
