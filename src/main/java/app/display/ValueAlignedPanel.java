/*
 * Shows the current calculation and switches its alignment to suit the content. bind listens to
 * the settings' display mode and loading properties. Each change reads the display mode entry and
 * passes it to an idle updater, whose consumer sets the alignment, applies the entry, lays out and
 * rescales.
 */
package app.display;

import app.calc.ScalingOperationView;
import app.fraction.EntryData;
import app.fraction.NumericValue;
import app.calreto.IdleValueUpdater;
import app.calreto.IdleValueUpdaterFactory;
import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.parts.DisplaySettingsPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import callback.Consumer;
import layout.Group2;
import layout.DrawableBase;
import layout.RenderFactory;
import layout.ViewFactory;

public final class ValueAlignedPanel extends CurrentCalculationPanel {

  public final IdleValueUpdater<EntryData> valueSource;

  public ValueAlignedPanel(RenderFactory renderFactory,
      ViewFactory viewFactory,
      IdleValueUpdaterFactory updaterFactory) {
    super(renderFactory, viewFactory, ColorKeys.currentCalculationText);
    this.valueSource = updaterFactory.createUpdater(new Consumer<EntryData>() {
      @Override
      public void accept(EntryData state) {
        NumericValue mainValue = state.getLeft();
        NumericValue fallback = state.getRight();
        // LEFT only when the right value is a non-empty decimal and the left value is empty. For
        // example, an empty left with a decimal right gives LEFT, while any non-empty left gives
        // RIGHT.
        DrawableBase alignment =
            !fallback.isDecimal() || fallback.isEmpty() || !mainValue.isEmpty()
                ? DrawableBase.RIGHT
                : DrawableBase.LEFT;
        ScalingOperationView operationView = layout;
        ((Group2)operationView.delegate).alignment = alignment;
        // apply reports whether the operation changed; layout and rescaling run only then.
        boolean update = operationView.operation.apply(state);
        if (update) {
          operationView.layout();
        }
        // pendingInput is set on every call, even when nothing changed.
        operationView.pendingInput = state;
        if (update) {
          // Scale is the container's minimum width over the base width; 300 over 400 gives 0.75,
          // which is passed with the state to relayout.
          float scale = operationView.container.getMinSize().width / operationView.baseSize.width;
          operationView.relayout(state, scale);
        }
      }
    });
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    final DisplaySettingsPart displaySettingsPart = (DisplaySettingsPart)sourcePart;
    final class DisplayModeListener implements ChangeListener {
      @Override
      public void onChanged(ChangeEvent e) {
        EntryData state =
            (EntryData)displaySettingsPart.settings.observeDisplayMode().getValue();
        valueSource.update(state);
      }
    }
    displaySettingsPart.settings.observeDisplayMode().addListener(new DisplayModeListener());
    // This listener also reads only the display mode, so a loading change re-sends the current
    // display mode entry.
    displaySettingsPart.settings.observeIsLoading().addListener(new DisplayModeListener());
  }

}
