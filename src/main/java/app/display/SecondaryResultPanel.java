package app.display;

import app.editor.FractionEntryContract;
import app.theme2.ThemeImageKey;
import feed.ValueFeed;
import layout.RenderFactory;

public final class SecondaryResultPanel extends ResultPanel {

  public SecondaryResultPanel(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.secondary);
  }

  /**
   * Binds to the secondary results feed instead of the main one.
   */
  @Override
  public ValueFeed selectResult(FractionEntryContract source) {
    return source.getSecondaryResults();
  }
}
