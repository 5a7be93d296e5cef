package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import feed.ValueFeed;
import layout.RenderFactory;

public final class PrimaryResultPanel extends ResultPanel {

  public PrimaryResultPanel(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.primary);
  }

  /**
   * Binds to the main results feed; SecondaryResultPanel uses getSecondaryResults instead.
   */
  @Override
  public ValueFeed selectResult(FractionEntryContract source) {
    return source.getResults();
  }
}
