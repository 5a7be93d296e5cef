/*
 * Writes a result state into the wide fraction display. The first entry always goes to the
 * current-calculation line. The second entry is shown with "=" only when flag is set, the second
 * is non-empty and the first has an empty label; otherwise that line and the sign are cleared.
 */
package app.display;

import app.calc.WideFractionDisplay;
import app.fraction.EntryData;
import app.fraction.FractionOperation;
import callback.Consumer;

//Listens for updates to the inline display.
// Then Sets the display's state.
public final class InlineDisplayUpdater implements Consumer<InlineMultiCalculations.ResultState> {

  public final InlineMultiCalculations owner;

  public InlineDisplayUpdater(InlineMultiCalculations owner) {
    this.owner = owner;
  }

  @Override
  public void accept(InlineMultiCalculations.ResultState state) {
    WideFractionDisplay displayLayout = this.owner.displayLayout;
    EntryData first = state.first;
    EntryData second = state.flag
        ? state.second
        : FractionOperation.EMPTY;
    boolean updateA = displayLayout.currentCalculationDisplay.apply(first);
    boolean updateB;
    boolean updateC;
    if (second.isEmpty() || !first.getLabel().equals("")) {
      // Single | rather than || so every update call runs even after one has returned true.
      updateB = displayLayout.calculationDisplay.clear() | updateA;
      updateC = displayLayout.previousEquals.setValidated("");
    }
    else {
      updateB = displayLayout.calculationDisplay.apply(second) | updateA;
      updateC = displayLayout.previousEquals.setValidated("=");
    }
    boolean updated = updateB | updateC;
    // layout runs once, and only if some setter reported a change.
    if (updated) {
      displayLayout.layout();
    }
  }
}
