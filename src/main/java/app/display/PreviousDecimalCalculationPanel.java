/*
 * Shows the previous calculation as left, "=", right in an equals display. bind listens to the
 * theme repository's display state and digits; any change snapshots both into a DisplayState and
 * hands it to an idle updater, whose consumer writes it to the display. An empty current entry
 * clears all three pieces. Otherwise the current entry goes on the left, and "=" with the previous
 * entry is added only when the previous one is non-empty. The display relays out only when some
 * setter reports a change.
 */
package app.display;

import app.calc.EqualsDisplay;
import app.fraction.EntryData;
import app.calreto.IdleValueUpdater;
import app.calreto.IdleValueUpdaterFactory;
import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.parts.ThemePart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import callback.Consumer;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewFactory;

//Handles setting of previous equals and results.
// Uses CalreTo!
public final class PreviousDecimalCalculationPanel implements LayoutPart {

  public final EqualsDisplay displayLayout;
  public final IdleValueUpdater<DisplayState> updater;

  public PreviousDecimalCalculationPanel(RenderFactory renderFactory,
      ViewFactory viewFactory,
      IdleValueUpdaterFactory updaterFactory) {
    this.displayLayout = new EqualsDisplay(
        renderFactory,
        viewFactory,
        FontKeys.previousCalculationFontText,
        ColorKeys.previousCalculationText,
        "PreviousDecimalCalculationDisplayLayout");
    this.updater = updaterFactory.createUpdater(new Consumer<DisplayState>() {
      @Override
      public void accept(DisplayState state) {
        if (state.current.isEmpty()) {
          // Single | so all three clears run even after one returns true; with || the rest would
          // be skipped.
          boolean updated = displayLayout.leftOperation.clear()
              | displayLayout.previousEquals.setValidated("")
              | displayLayout.rightOperation.clear();
          if (updated) {
            displayLayout.layout();
          }
        }
        else {
          // The left side is applied before previous is checked, so it updates in both inner
          // branches.
          boolean updated = displayLayout.leftOperation.apply(state.current);
          if (state.previous.isEmpty()) {
            // Example: with current non-empty and previous empty, the left shows current, the sign
            // becomes "" and the right is cleared, leaving a line with no "=".
            updated = displayLayout.previousEquals.setValidated("")
                | updated
                | displayLayout.rightOperation.clear();
          }
          else {
            updated = displayLayout.previousEquals.setValidated("=")
                | updated
                | displayLayout.rightOperation.apply(state.previous);
          }
          // layout runs once after all the setters, not once per setter.
          if (updated) {
            displayLayout.layout();
          }
        }
      }
    });
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    // A part that is not a ThemePart throws ClassCastException.
    final ThemePart themePart = (ThemePart)sourcePart;
    final class StateListener implements ChangeListener {
      @Override
      public void onChanged(ChangeEvent e) {
        DisplayState state = new DisplayState();
        state.current =
            (EntryData)themePart.themeRepository.observeDisplayState().getValue();
        // Both values are re-read on every change, whichever property fired.
        state.previous = (EntryData)themePart.themeRepository.observeDigits().getValue();
        updater.update(state);
      }
    }
    // One listener per property; each bind call adds two more and none are removed.
    themePart.themeRepository.observeDisplayState().addListener(new StateListener());
    themePart.themeRepository.observeDigits().addListener(new StateListener());
  }

  @Override
  public LayoutElement getLayout() {
    return this.displayLayout;
  }

  /**
   * Built fresh for each change; the consumer calls isEmpty on both fields without a null check,
   * so a null entry throws NullPointerException.
   */
  public static final class DisplayState {

    public EntryData current;
    public EntryData previous;
  }
}
