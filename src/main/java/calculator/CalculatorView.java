/*
 * Declares the contract between the calculator screen and the object behind it. It covers calls
 * for arithmetic keys, memory keys, history edits, dialogs and lifecycle events, plus observe
 * getters that return ObservableProperty and ObservableList values for the screen to watch.
 * PresenterFactory supplies CalculatorViewModel as the implementation, and any implementer also
 * has to meet the Component and HighlightSource contracts it extends.
 */
package calculator;

import java.util.ArrayList;

import com.zenrolio.calculator.droidphone.ReadyCallback;

import app.lifecycle3.Component;

import app.observable.ObservableList;
import app.observable.ObservableProperty;

import app.calculator3.CalculatorState;
import app.calculator3.Operator;

import app.fraction.CalcEntry;
import app.fraction.DisplayValue;
import app.fraction.EntryData;
import app.fraction.FractionOperation;
import app.fraction.NumericValue;
import app.fraction.WholeFraction;

public interface CalculatorView extends Component, source.HighlightSource {
    /**
     * Takes a CalcEntry, the element type of the list from observeItems, as removeItem also does.
     */
    void restoreHistoryEntry(CalcEntry calcEntry);

    void animateIn();

    void animateOut();

    void applyOptions(NumericValue value);

    void clearDisplay();

    void loadTaxRate();

    void memoryRecall();

    /**
     * Builds a FractionOperation from a WholeFraction, an Operator and a second WholeFraction, in
     * that argument order.
     */
    FractionOperation createDialog(WholeFraction fraction, Operator operator, WholeFraction fraction2);

    void clearRestoredEntry();

    void evaluate();

    void refreshView();

    void finishEditing();

    int getPrecision();

    void performSubtract();

    void hideSettings();

    boolean isRestoredEntry();

    ObservableProperty<precision.PrecisionMode> observeAdState();

    /**
     * Raw type, as are observeFocus and observeHint, so callers cast the value they read.
     */
    ObservableProperty observeAngleMode();

    ObservableProperty<Boolean> observeEnabled();

    ObservableProperty<app.grandtotal.GrandTotalIndicator> observeThemes();

    ObservableProperty observeFocus();

    ObservableProperty observeHint();

    ObservableProperty<Boolean> observeHasError();

    ObservableProperty<EntryData> observeDisplayMode();

    /**
     * Holds EntryData, unlike observeItems, which holds CalcEntry.
     */
    ObservableList<EntryData> observeList();

    ObservableProperty<String> observeLabel();

    ObservableProperty<DisplayValue> observeTitles();

    ObservableProperty<Boolean> observeCanNavigateHistory();

    ObservableProperty<Boolean> observeIsLoading();

    ObservableProperty<CalculatorState> observeReminders();

    ObservableProperty<Boolean> observeIsRadians();

    ObservableList<CalcEntry> observeItems();

    ObservableProperty<EntryData> observeDigits();

    ObservableProperty<DisplayValue> observeOperators();

    ObservableProperty<EntryData> observeDisplayState();

    ObservableProperty<Boolean> observeHistoryVisible();

    ObservableProperty<numeric.Decimal> observeValues();

    void onBackPressed();

    void onLoad();

    void onPause();

    void onResume();

    void performAdd();

    void openMenu();

    void openStore();

    void memoryClear();

    void recordEvent(long time, String screenName);

    void loadGrandTotalIndicator();

    void refresh();

    void removeItem(CalcEntry calcEntry);

    void onDestroy();

    void resetHistory();

    void performMultiply();

    void setDisplayText(String text);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void setItems(ArrayList arrayList);

    void setMode(ReadyCallback mode);

    void memoryPlus();

    void showDialogOptions(NumericValue value);

    void performDivide();

    void memoryMinus();

    void showRating();

    void refreshDisplays();

    void showToast(String text);

    void start();

    void stop();

    void performEquals();

    void undo();
}
