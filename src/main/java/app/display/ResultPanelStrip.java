package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import feed.ValueFeed;
import layout.RenderFactory;

//Responsible for the Result Strip in the Pro Buttons UI
public final class ResultPanelStrip extends ViewBinding {

  public ResultPanelStrip(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.resultStrip);
  }

  /**
   * Drives the strip from the toggle action's feed.
   */
  @Override
  public ValueFeed createView(DecimalEntryActions actions) {
    return actions.getToggleAction();
  }

}
