package app.display;

import app.calc.entry.DecimalEntryActions;
import app.theme2.ThemeImageKey;
import app.task.Task;
import layout.RenderFactory;

//Responsible for the Result Strip in the Pro Buttons UI
public final class ResultPanelStrip extends ViewBinding {

  public ResultPanelStrip(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.taxMinusPair);
  }

  /**
   * The TAX- key: runs the tax-minus task.
   */
  @Override
  public Task createView(DecimalEntryActions actions) {
    return actions.getTaxMinusAction();
  }

}
