package app.display;

import app.calc.WideFractionDisplay;
import callback.Consumer;
import layout.Container;

//Listens for updates to the inline display.
// Then Sets the display's results.
public final class InlineMultiCalculationsListener implements Consumer<InlineMultiCalculations.MultiState> {

  public final InlineMultiCalculations owner;

  public InlineMultiCalculationsListener(InlineMultiCalculations owner) {
    this.owner = owner;
  }

  @Override
  public void accept(InlineMultiCalculations.MultiState multiState) {
    // Operations show only when both flags are set and at least one value exists; otherwise
    // everything is cleared.
    if (!multiState.enabledB || !multiState.enabledA || multiState.values.length <= 0) {
      WideFractionDisplay layout = this.owner.displayLayout;
      boolean update = layout.grandTotalEquals.setValidated("");
      // remove all shown operations, if there are any
      boolean removed = true;
      Container strip = (Container)layout.operandField.display.delegate;
      // removed stays false for an empty strip, so a display that is already clear is redrawn only
      // if the equals text changed.
      if (strip.children.size() == 0) {
        removed = false;
      }
      else {
        // Subviews and items are cleared together to keep the strip's view and its list in step.
        strip.view.clearChildren();
        strip.children.clear();
      }
      if (update | removed) {
        layout.layout();
      }
    }
    else {
      WideFractionDisplay layout = this.owner.displayLayout;
      boolean update = layout.grandTotalEquals.setValidated("=");
      layout.operandField.buildOperations(multiState.values);
      // the display is always redrawn after the operations are replaced
      if (update | true) {
        layout.layout();
      }
    }

  }
}
