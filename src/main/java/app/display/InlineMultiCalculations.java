/*
 * Base part for the inline display. It owns a wide fraction display and two idle updaters: one
 * takes ResultState snapshots for InlineDisplayUpdater, the other MultiState snapshots for
 * InlineMultiCalculationsListener. bind subscribes to the config's observables, and each change
 * builds a fresh snapshot that goes to the matching updater rather than straight to the display.
 * displayLayout is assigned before the updaters, whose handlers keep this and read displayLayout
 * when a state arrives.
 */
package app.display;

import app.calc.WideFractionDisplay;
import app.fraction.EntryData;
import app.calreto.IdleValueUpdater;
import app.calreto.IdleValueUpdaterFactory;
import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.observable.ObservableList;
import app.parts.ConfigPart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewFactory;

public abstract class InlineMultiCalculations implements LayoutPart {

  public final WideFractionDisplay displayLayout;
  public final IdleValueUpdater<ResultState> resultSource;
  public final IdleValueUpdater<MultiState> multiSource;

  public InlineMultiCalculations(RenderFactory renderFactory,
      ViewFactory viewFactory,
      IdleValueUpdaterFactory updaterFactory) {
    this.displayLayout = new WideFractionDisplay(
        renderFactory,
        viewFactory,
        FontKeys.currentCalculationFontText,
        ColorKeys.currentCalculationText,
        ColorKeys.previousCalculationText,
        "InlineMultiCalculationsDisplayLayout");
    this.resultSource = updaterFactory.createUpdater(new InlineDisplayUpdater(this));
    this.multiSource = updaterFactory.createUpdater(new InlineMultiCalculationsListener(this));
  }

  @Override
  public final void bind(Session session, Part<?> sourcePart) {
    // Any part that is not a ConfigPart throws ClassCastException here.
    final ConfigPart configPart = (ConfigPart)sourcePart;
    final class ResultListener implements ChangeListener {
      @Override
      public void onChanged(ChangeEvent e) {
        // Each change re-reads all three values, so the snapshot holds the current value of each
        // whichever property fired.
        ResultState state = new ResultState();
        state.first = (EntryData)configPart.config.observeDisplayMode().getValue();
        state.second = (EntryData)configPart.config.observeDisplayState().getValue();
        // Unboxing throws NullPointerException if the loading value is null; the same holds for
        // the two flags in MultiListener.
        state.flag = (Boolean)configPart.config.observeIsLoading().getValue();
        resultSource.update(state);
      }
    }
    final class MultiListener implements ChangeListener {
      @Override
      public void onChanged(ChangeEvent e) {
        MultiState state = new MultiState();
        // The list's entries are taken as an array for the snapshot.
        state.values = configPart.config.observeList().toArray(new EntryData[0]);
        state.enabledA = (Boolean)configPart.config.observeIsRadians().getValue();
        state.enabledB = (Boolean)configPart.config.observeEnabled().getValue();
        multiSource.update(state);
      }
    }
    // A separate listener instance goes on each observable; they act alike because each one reads
    // every value.
    configPart.config.observeDisplayMode().addListener(new ResultListener());
    configPart.config.observeDisplayState().addListener(new ResultListener());
    configPart.config.observeIsLoading().addListener(new ResultListener());
    ObservableList list = configPart.config.observeList();
    MultiListener listListener = new MultiListener();
    // the list's listener is registered directly with its change support
    list.notifier.listeners.add(listListener);
    configPart.config.observeIsRadians().addListener(new MultiListener());
    configPart.config.observeEnabled().addListener(new MultiListener());
  }

  @Override
  public final LayoutElement getLayout() {
    return this.displayLayout;
  }

  /**
   * first is read from the display mode, second from the display state and flag from the loading
   * property.
   */
  public static final class ResultState {

    public EntryData first;
    public EntryData second;
    public boolean flag;
  }

  /**
   * values comes from the list, enabledA from the radians property and enabledB from the enabled
   * property; the listener shows operations only when both flags are true and values is non-empty.
   */
  public static final class MultiState {

    public EntryData[] values;
    public boolean enabledA;
    public boolean enabledB;
  }

}
