/*
 * Runs a calculator's key logic: commands change a current entry, a pending left operand and a
 * pending operator, and updateDisplay folds these into observable display entries that a view
 * binds to. Evaluation goes through performOperation, either on decimals rounded to the
 * decimal-places setting or, when the configured LocaleNumberFormat has customSymbols set, through
 * a fraction check first. Finished results feed a grand-total list and running total, a separate
 * memory register and the model's history. History and calculation-step edits are wrapped as
 * actions on the idle queue, which is flushed before the model's lists are read. State comes from
 * the model through loadState, and methods gated on initialized do nothing or use empty lists
 * before it has run.
 */
package calculator;

import com.zenrolio.calculator.droidphone.ReadyCallback;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import analytics.Event;

import app.calculator2.CalculatorConfig;
import app.container.ScopedContainerHandle;
import diagnostics.Guard;
import diagnostics.LibraryLoader;
import diagnostics.LogLevel;
import diagnostics.LogSink;
import diagnostics.Logger;
import app.fraction.CalcEntry;
import app.fraction.DecimalNumber;
import app.fraction.DisplayValue;
import app.fraction.EntryData;
import app.fraction.EntryNumber;
import app.fraction.FormattedNumber;
import app.fraction.FractionDisplay;
import app.fraction.FractionOperation;
import app.fraction.FractionStrings;
import app.fraction.HistoryEntry;
import app.fraction.NumberCopier;
import app.fraction.NumberViewFactory;
import app.fraction.NumericValue;
import app.fraction.PercentNumber;
import app.fraction.RoundableNumber;
import app.fraction.WholeFraction;
import functions.Action;
import functions.BiFunction;
import functions.Consumer;
import functions.Function;
import app.grandtotal.GrandTotalIndicator;
import app.grandtotal.GrandTotalIndicatorSetting;
import host.Host;
import app.calculator3.LocaleNumberFormat;
import app.calculator3.CalculatorModel;
import app.calculator3.CalculatorState;
import app.calculator3.ModelReadyNotifier;
import app.calculator3.Operator;
import app.calculator3.SpecialOperation;
import numeric.Decimal;
import numbers.BigNumber;
import app.observable.ObservableList;
import app.observable.ObservableProperty;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import precision.PrecisionMode;
import settings.decimal.DecimalSettingRepository;
import app.calreto.IdleAction;
import app.calreto.IdleTaskQueue;
import app.tax.TaxRateRepository;
import util.Strings;

public final class CalculatorViewModel implements CalculatorView, CalculatorController {

    public static final Logger LOG = LibraryLoader.getLogger("CalculatorViewModel", LogLevel.Info);
    /**
     * π held far beyond double precision; onResume loads it through DivideByPiFunction, and
     * applyUnaryFunction then rounds it to the decimal-places setting.
     */
    public static final Decimal PI_VALUE = new Decimal("3.1415926535897932384626433832795028841971693993");
    /**
     * Queue on which history and calculation-step actions wait; updateHistoryFlags and
     * observeItems flush it before reading the model's lists, so queued edits are already applied
     * when they read.
     */
    public final IdleTaskQueue dispatcher;
    /**
     * Source of the decimal-places setting used to round results; the value -1 shows as an empty
     * label in onBackPressed.
     */
    public final DecimalSettingRepository precisionSettings;
    /**
     * Setting that supplies the grand-total indicator mode published through memoryMode.
     */
    public final GrandTotalIndicatorSetting settings;
    /**
     * Supplies the tax rate, in percent, that loadState and loadTaxRate copy into epsilon.
     */
    public final TaxRateRepository memoryStore;
    /**
     * Runs queued actions against the model passed to the constructor; evaluate also takes that
     * model from it.
     */
    public final HostDispatcher hostDispatcher;

    /**
     * Set by restoreHistoryEntry and cleared only by clearRestoredEntry; isRestoredEntry reports it.
     */
    public boolean restoring;
    /**
     * True after performEquals evaluated an operation, and most other commands reset it.
     * performEquals reads it to decide whether to repeat the previous operation.
     */
    public boolean inputPending;
    /**
     * Set by memoryPlus and memoryMinus before their evaluation; the next updateDisplay marks the
     * display dirty because of it, keeps the reminder when customSymbols is on, and then clears
     * it.
     */
    public boolean pendingReset;
    /**
     * Set at the end of loadState; before that, observeItems and updateHistoryFlags use empty
     * lists, evaluate returns at once and setMode stores its callback.
     */
    public boolean initialized;

    /**
     * The entry being typed or the last result, which is the right side of the expression line.
     */
    public ObservableProperty<NumericValue> currentValue;
    /**
     * Left operand waiting for pendingOperator; blank when no binary operation is pending.
     */
    public ObservableProperty<NumericValue> pendingOperand;
    /**
     * Operator joining pendingOperand and currentValue, Operator.None when nothing is pending; the
     * constructor leaves it unset until restoreState or loadState fills it.
     */
    public ObservableProperty<Operator> pendingOperator;
    /**
     * start reads it to choose between clearing only the entry and clearing everything, and sets
     * it afterwards; most value-changing commands set it false.
     */
    public ObservableProperty<Boolean> isInitialState;
    /**
     * True when the model's calculation-step list has records; only updateHistoryFlags sets it.
     */
    public ObservableProperty<Boolean> hasHistory;
    /**
     * updateHistoryFlags sets it when there are steps, or when the entry is a non-error value that
     * reports both isDecimal and isFraction.
     */
    public ObservableProperty<Boolean> canNavigateHistory;
    /**
     * The expression line: pendingOperand, pendingOperator and currentValue as one
     * FractionOperation, rebuilt by each updateDisplay.
     */
    public ObservableProperty<EntryData> currentDisplay;
    /**
     * The last finished expression, taken from the parts of the last history entry; performEquals
     * repeats its operator and finishEditing runs it again.
     */
    public ObservableProperty<EntryData> previousDisplay;
    /**
     * A line holding a lone value, filled by showDialogOptions and emptied by
     * updatePreviousDisplayValue and start.
     */
    public ObservableProperty<EntryData> pendingDisplay;
    /**
     * Written by updateDisplay from its first and third flags and pendingReset; restoreState
     * copies it back into inputPending.
     */
    public ObservableProperty<Boolean> dirty;
    /**
     * Results collected for the grand total; performEquals and applyPercentOperator append to it,
     * animateOut sums its right-hand values, and start empties it.
     */
    public ObservableList<EntryData> historyItems;
    /**
     * Mirrors the second flag of updateDisplay; animateOut sets it when it shows the grand total
     * as the entry.
     */
    public ObservableProperty<Boolean> isResult;
    /**
     * Set true by animateOut when the grand total becomes the entry and false by start and
     * updatePreviousDisplayValue.
     */
    public ObservableProperty<Boolean> hasMemory;
    /**
     * The tax rate in percent, e.g. 20 for 20%, read by applyPercentOperator.
     */
    public ObservableProperty<Decimal> epsilon;
    /**
     * The memory register: M+ and M- combine the entry into it, memoryRecall reads it, memoryClear
     * blanks it, and displayState shows it.
     */
    public NumericValue memoryValue;
    public ObservableProperty<DisplayValue> displayState;
    /**
     * Reminder of the last special operation (squared, root, reciprocal, tax, percent, decimal
     * equivalent); updateDisplay clears it except on a memory-key update with customSymbols on.
     */
    public ObservableProperty<CalculatorState> resultFormat;
    /**
     * Running grand total: accumulateMemory adds each finished result and start resets it to
     * blank.
     */
    public NumericValue memoryAccumulator;
    /**
     * Formatted form of memoryAccumulator, shown on the grand-total row.
     */
    public ObservableProperty<DisplayValue> memoryState;
    public ObservableProperty<GrandTotalIndicator> memoryMode;
    /**
     * Decimal-places setting as text, empty when the setting is -1.
     */
    public ObservableProperty<String> displayText;
    public ObservableProperty<PrecisionMode> precisionMode;
    /**
     * Reads the model's history records; observeItems calls it after flushing the queue.
     */
    public HistoryProvider historyProvider;
    /**
     * Reads the model's calculation-step records; updateHistoryFlags calls it after flushing the
     * queue.
     */
    public MemoryProvider memoryProvider;
    /**
     * Callback stored by setMode before loading; loadState invokes it at its end.
     */
    public Action onReady;
    /**
     * Group id stamped on new history entries; clearDisplay sets it to the current time, and
     * loadState takes the model's stored id, starting a new group when that id is 0.
     */
    public long timestamp;
    /**
     * Format for the comment on tax history entries: %s takes the rate with its operator sign from
     * Strings.withSign, and %% prints a literal percent sign.
     */
    public String taxFormat = "Tax %s%%";

    public CalculatorViewModel(final CalculatorModel model, Host host, IdleTaskQueue idleQueue, ScopedContainerHandle container, GrandTotalIndicatorSetting settingsRepo, TaxRateRepository taxRepo, DecimalSettingRepository precisionRepo) {
        Guard.requireNonNull(model);
        Guard.requireNonNull(container);

        dispatcher = idleQueue;
        settings = settingsRepo;
        memoryStore = taxRepo;
        precisionSettings = precisionRepo;
        hostDispatcher = new HostDispatcher(model);

        // currentValue and pendingOperand start as this same object until a command replaces one
        // of them.
        final NumericValue blankValue = NumberCopier.copy(DecimalNumber.BLANK);

        currentValue = new ObservableProperty<>(blankValue);
        pendingOperand = new ObservableProperty<>(blankValue);
        pendingOperator = new ObservableProperty<>();
        isInitialState = new ObservableProperty<>(false);
        hasHistory = new ObservableProperty<>(false);
        canNavigateHistory = new ObservableProperty<>(false);
        currentDisplay = new ObservableProperty<>(FractionOperation.EMPTY);
        previousDisplay = new ObservableProperty<>(FractionOperation.EMPTY);
        pendingDisplay = new ObservableProperty<>(FractionOperation.EMPTY);
        dirty = new ObservableProperty<>(true);
        historyItems = new ObservableList<>();
        isResult = new ObservableProperty<>(true);
        hasMemory = new ObservableProperty<>(false);
        epsilon = new ObservableProperty<>(Decimal.ZERO);
        memoryValue = DecimalNumber.BLANK;
        displayState = new ObservableProperty<>(NumberViewFactory.toDisplay(blankValue));
        resultFormat = new ObservableProperty<>(ReminderInfo.EMPTY);
        memoryAccumulator = DecimalNumber.BLANK;
        memoryState = new ObservableProperty<>(NumberViewFactory.toDisplay(blankValue));
        memoryMode = new ObservableProperty<>(GrandTotalIndicator.WITHOUT_VALUE);
        displayText = new ObservableProperty<>();
        precisionMode = new ObservableProperty<>(PrecisionMode.PRECISION_NO);

        // A model that reports readiness later gets its state through PresenterApplyAction, and
        // restoreState meanwhile derives the working values from the empty initial display; any
        // other model is loaded at once.
        if (model instanceof ModelReadyNotifier) {
            restoreState();
            ((ModelReadyNotifier) model).whenReady(new PresenterApplyAction(this, model));
        } else {
            loadState(model);
        }

        // The lifecycle callback is registered in both cases, after the model has been handled.
        host.getLifecycle().whenReady(new LifecycleReadyAction(this));
    }

    /**
     * Dispatches a "value" change whose old and new values are the same object; animateIn and
     * refreshDisplays use it to re-announce values that did not change.
     */
    public static void refreshProperty(ObservableProperty property) {
        Object current = property.value;
        property.notifier.dispatch(property, "value", current, current);
    }

    /**
     * Hands back a fraction value as a WholeFraction for the fraction arithmetic in
     * performOperation and the memory keys.
     */
    public static WholeFraction requireError(NumericValue value) {
        if (!value.isFraction()) {
            BigDecimal decimalValue = value.getValue().value;
            Object errorFraction = WholeFraction.MAX_VALUE;
            throw null;
        }
        return (WholeFraction) value;
    }

    @Override
    public final void clearDisplay() {
        // Starts a new history group: entries made from now on carry this time as their group id.
        timestamp = System.currentTimeMillis();
    }

    @Override
    public final void memoryMinus() {
        // Clearing inputPending keeps a following equals from repeating the last operation, and
        // pendingReset marks the evaluation below as a memory-key update.
        inputPending = false;
        pendingReset = true;
        // Finishes any pending expression first, so after 7 + 3 the memory key works with 10.
        evaluatePending(false);
        if (hasOperand()) {
            NumericValue current = currentValue.getValue();
            NumericValue memory = memoryValue;
            if (!current.isError() && !memory.isError() && (!current.isFraction() || !current.isNegativeZero())) {
                try {
                    requireError(memory).toImproper();
                    throw null;
                } catch (ArithmeticException e) {
                    updateMemoryDisplay(memoryValue = WholeFraction.MAX_VALUE);
                    onLoad();
                }
            }
        } else {
            // Decimal path: applyBinaryOperation passes memory first and the entry second, and
            // AddOperation subtracts, so memory 50 and entry 10 leave 40.
            applyBinaryOperation(new AddOperation());
        }
    }

    @Override
    public final ObservableProperty<Boolean> observeHistoryVisible() {
        return hasHistory;
    }

    @Override
    public final void performSubtract() {
        // An unfinished 2 + 3 is evaluated to 5 before the minus is stored; clearing inputPending
        // afterwards stops a later equals from repeating the old expression.
        applyOperator(Operator.Subtract);
        inputPending = false;
    }

    @Override
    public final ObservableProperty<EntryData> observeDisplayState() {
        return previousDisplay;
    }

    @Override
    public final ObservableProperty<NumericValue> observeAngleMode() {
        return pendingOperand;
    }

    @Override
    public final void onBackPressed() {
        DecimalSettingRepository precision = precisionSettings;
        precision.isEnabled();
        // -1 gives an empty label and any other value its digits, e.g. 2 shows "2".
        if (precision.getDecimal().value == -1) {
            displayText.setValue("");
        } else {
            int val = precision.getDecimal().value;
            String text = String.valueOf(val == -1 ? 10 : val);
            displayText.setValue(text);
        }
    }

    /**
     * Counts the labeled records in the model's history; observeItems flushes queued history
     * actions first, and before loading the count is 0.
     */
    @Override
    public final int getPrecision() {
        int count = 0;
        for (Object historyItem : observeItems().items) {
            if (((CalcEntry) historyItem).isLabeled()) count++;
        }
        return count;
    }

    @Override
    public final void resetHistory() {
        // Squares the entry; SquaredAction receives the value from before squaring, so 3 becomes 9
        // with 3 shown in the squared reminder.
        SquareFunction square = new SquareFunction();
        final class SquaredAction implements Consumer {
            @Override
            public final void accept(Object o1) {
                BigNumber value = (BigNumber) o1;
                CalculatorViewModel viewModel = CalculatorViewModel.this;
                EntryData displayState = viewModel.currentDisplay.getValue();
                DecimalNumber number = new DecimalNumber(value);
                viewModel.setPendingDisplay(new ReminderInfo(SpecialOperation.Squared, number, null));
            }
        }
        applyUnaryFunction(new SquaredAction(), square);
        inputPending = false;
    }

    @Override
    public final void refresh() {
        // Tax-minus key: takes the tax already included in the value out, as traced in
        // applyPercentOperator.
        applyPercentOperator(Operator.Subtract);
    }

    @Override
    public final void hideSettings() {
        // Queues clearing of the model's calculation steps; updateHistoryFlags then flushes the
        // queue, so hasHistory already sees the empty list.
        dispatchHostAction(new HistoryClearAction(), "ClearCalculationSteps");
        updateHistoryFlags();
    }

    @Override
    public final void performEquals() {

        // Nothing happens while an error or negative-zero entry is showing.
        if (currentValue.getValue().isError() || currentValue.getValue().isNegativeZero()) return;

        if (pendingOperator.getValue() == Operator.None && currentValue.getValue().isDecimal()) {
            // Repeated equals: after 2 + 3 = 5, a second equals makes 5 the operand, takes + from
            // previousDisplay and 3 as the entry, giving 8. inputPending is true only right after
            // an equals that evaluated something.
            if (inputPending && previousDisplay.getValue() != null && previousDisplay.getValue().getOperator() != Operator.None) {
                pendingOperand.setValue(currentValue.getValue());
                pendingOperator.setValue(previousDisplay.getValue().getOperator());
                currentValue.setValue(previousDisplay.getValue().getRight());
                updateDisplay(false, false, false);
            }
        }

        // Storing the evaluation result here is what arms the repeat for the next equals.
        inputPending = evaluatePending(true);

        if (inputPending) {
            // A finished result goes onto the grand-total list and into the running total; an
            // error is not listed, and accumulateMemory skips it too.
            NumericValue accumulated = currentOperand();
            if (!accumulated.isError()) {
                NumericValue stepValue = accumulated.normalize();
                historyItems.add(new FractionOperation(DecimalNumber.BLANK, Operator.None, stepValue));
            }
            accumulateMemory();
        }

        // A non-integer fraction result that is not flagged gets a reminder with its decimal
        // equivalent.
        if (!currentDisplay.getValue().isFlagged() && currentValue.getValue().isFraction()) {
            BigNumber value = currentValue.getValue().getValue();
            BigDecimal decimal = value.value;
            if (decimal.doubleValue() != Math.floor(decimal.doubleValue())) {
                EntryData displayState = currentDisplay.getValue();
                ReminderInfo info = ReminderInfo.EMPTY;

                RoundingMode mode = RoundingMode.HALF_UP;
                // The count of significant digits that keeps five decimal places: 12.345678 has
                // precision 8 and scale 6, giving 7, and rounds to 12.34568.
                int precision = decimal.precision() + 5 - decimal.scale();
                Decimal rounded;

                // A value whose first significant digit lies past the fifth decimal place gives a
                // count of zero or less and is rounded to five decimal places. For example,
                // 0.0000001234 gives 4 + 5 - 10 = -1 and shows as zero.
                if (precision <= 0) {
                    rounded = new Decimal(decimal.setScale(5, mode));
                } else {
                    MathContext context = new MathContext(precision, mode);
                    rounded = new Decimal(decimal.round(context));
                }

                setPendingDisplay(new ReminderInfo(
                        SpecialOperation.DecimalEquivalent,
                        new DecimalNumber(rounded),
                        null
                ));
            }
            // Runs only when the result was an unflagged fraction.
            updateHistoryFlags();
        }
    }

    @Override
    public final void memoryPlus() {
        inputPending = false;
        pendingReset = true;
        evaluatePending(false);
        if (hasOperand()) {
            NumericValue current = currentValue.getValue();
            NumericValue memory = memoryValue;
            if (!current.isError() && !memory.isError() && (!current.isFraction() || !current.isNegativeZero())) {
                try {
                    requireError(memory).toImproper();
                    throw null;
                } catch (ArithmeticException e) {
                    updateMemoryDisplay(memoryValue = WholeFraction.MAX_VALUE);
                    onLoad();
                }
            }
        } else {
            applyBinaryOperation(new SubtractOperation());
        }
    }

    public final void addHistoryItem(CalcEntry entry) {
        // Entries with empty parts or an error result never reach the history; the queued action
        // carries the entry's copy() result rather than entry itself.
        if (entry.getParts().isEmpty()) return;
        if (entry.getResult().isError()) return;
        HistoryEntry historyEntry = ((HistoryEntry) entry).copy();
        dispatchHostAction(new HistoryAddAction(historyEntry), "AddHistoryItem");
    }

    public final boolean evaluatePending(boolean bool) {
        // An empty entry takes a copy of the operand, so 5 + = computes 5 + 5 = 10; with neither
        // there is nothing to evaluate.
        if (currentValue.getValue().isEmpty()) {
            if (pendingOperand.getValue().isEmpty()) return false;
            currentValue.setValue(NumberCopier.copy(pendingOperand.getValue()));
            updateDisplay(false, false, false);
        }
        if (currentValue.getValue().isError() || currentValue.getValue().isNegativeZero()) return false;
        // A fraction that isZero() reports as zero but whose whole part is a nonzero integer, such
        // as whole 4, becomes the decimal 4, and currentDisplay is rewritten to match.
        if (currentValue.getValue().isFraction()) {
            WholeFraction frac = (WholeFraction) currentValue.getValue();
            if (frac.isZero() && !WholeFraction.parseBig(frac.whole).equals(BigInteger.ZERO)) {
                currentValue.setValue(new DecimalNumber(new Decimal(frac.whole)));
                currentDisplay.setValue(new FractionOperation(pendingOperand.getValue(), pendingOperator.getValue(), currentValue.getValue()));
            }
        }
        // bool goes through as force; the returned flag tells updateDisplay to record a history
        // entry and is handed back to the caller.
        boolean pending = performOperation(Operator.None, bool);
        updateDisplay(pending, false, false);
        return pending;
    }

    @Override
    public final ObservableProperty<Boolean> observeIsRadians() {
        return isResult;
    }

    public final void applyOperator(Operator operator) {
        if (currentValue.getValue().isError() || currentValue.getValue().isNegativeZero()) return;
        Operator op = operator;
        boolean flag = false;
        // With an entry present, any pending operation is evaluated first, so 2 + 3 × stores 5 as
        // the operand; with no entry only the operator is replaced, so + then × leaves ×.
        if (!currentValue.getValue().isEmpty()) {
            flag = flag | performOperation(op, true);
            // On an error the new operator is not stored and the error stays as the entry.
            if (currentValue.getValue().isError()) {
                updateDisplay(flag, false, false);
                return;
            }
            // A fraction operand makes the next entry a fraction too; an entry that is a whole
            // number with a zero fraction part is stored as a decimal operand.
            if (pendingOperand.getValue().isFraction()) {
                WholeFraction frac;
                if (!currentValue.getValue().isFraction() || !(frac = (WholeFraction) currentValue.getValue()).isZero() || WholeFraction.parseBig(frac.whole).equals(BigInteger.ZERO)) {

                    pendingOperand.setValue(currentValue.getValue());
                } else {
                    String wholeStr = ((WholeFraction) currentValue.getValue()).whole;
                    DecimalNumber number = new DecimalNumber(new Decimal(wholeStr));
                    pendingOperand.setValue(number);
                }
                currentValue.setValue(new WholeFraction());
            } else {
                pendingOperand.setValue(currentValue.getValue());
                currentValue.setValue(new EntryNumber());
            }
        }
        pendingOperator.setValue(operator);
        updateDisplay(flag, false, false);
    }

    @Override
    public final void memoryRecall() {
        // The memory value replaces the entry through the same path as any inserted value.
        applyOptions(memoryValue);
    }

    /**
     * Combines memory and entry through operation, memory first, rounds to the decimal-places
     * setting and stores the result as memory; an ArithmeticException stores the error value.
     */
    public final void applyBinaryOperation(BiFunction<Number, Number, Object> operation) {
        DecimalSettingRepository precision = precisionSettings;
        NumericValue current = currentValue.getValue();
        NumericValue memory = memoryValue;
        // An error on either side leaves memory and its display unchanged.
        if (current.isError() || memory.isError()) return;
        RoundableNumber result;
        try {
            Number memVal = memory.getValue();
            Number curVal = current.getValue();
            DecimalNumber number = new DecimalNumber((BigNumber) operation.apply(memVal, curVal));
            precision.isEnabled();
            result = number.round(precision.getDecimal());
        } catch (ArithmeticException e) {
            result = DecimalNumber.ERROR;
        }
        memoryValue = result;
        updateMemoryDisplay(result);
        // onLoad rebuilds the entry as a fresh number object of the same value.
        onLoad();
    }

    @Override
    public final void memoryClear() {
        inputPending = false;
        updateMemoryDisplay(memoryValue = DecimalNumber.BLANK);
    }

    @Override
    public final void restoreHistoryEntry(CalcEntry entry) {
        // Stays true until clearRestoredEntry.
        restoring = true;
        inputPending = false;
        // The entry's parts become the working expression, so it can be edited or evaluated again.
        pendingOperand.setValue(entry.getParts().left);
        pendingOperator.setValue(entry.getParts().operation);
        currentValue.setValue(entry.getParts().right);
        updateDisplay(false, false, false);
        // The previous line is reset to the empty entry, and hideSettings queues clearing of the
        // calculation steps.
        updatePreviousDisplayValue(HistoryEntry.EMPTY_ENTRY);
        isInitialState.setValue(Boolean.FALSE);
        hideSettings();
        updateHistoryFlags();
    }

    /**
     * Derives the working values from the expression line and republishes the memory and
     * grand-total rows; the constructor calls it before loading and loadState after.
     */
    public final void restoreState() {
        currentValue.setValue(currentDisplay.getValue().getRight());
        pendingOperand.setValue(currentDisplay.getValue().getLeft());
        pendingOperator.setValue(currentDisplay.getValue().getOperator());
        // A display that was dirty when saved lets the next equals repeat the last operation.
        inputPending = dirty.getValue();
        updateMemoryDisplay(memoryValue);
        RoundableNumber acc = (RoundableNumber) memoryAccumulator;
        memoryState.setValue(FormattedNumber.format(acc));
    }

    @Override
    public final void finishEditing() {
        // Needs a usable non-empty entry and a non-empty previous line; the previous expression
        // becomes the working one and is evaluated without recording history, then the expression
        // line shows the result.
        if (!currentValue.getValue().isError() && !currentValue.getValue().isNegativeZero() && !currentValue.getValue().isEmpty() && !previousDisplay.getValue().isEmpty()) {
            currentDisplay.setValue(previousDisplay.getValue());
            currentValue.setValue(previousDisplay.getValue().getRight());
            pendingOperand.setValue(previousDisplay.getValue().getLeft());
            pendingOperator.setValue(previousDisplay.getValue().getOperator());
            performOperation(Operator.None, true);
            currentDisplay.setValue(new FractionOperation(pendingOperand.getValue(), pendingOperator.getValue(), currentValue.getValue()));
            updateHistoryFlags();
        }
    }

    public final void loadState(CalculatorModel model) {
        // Copies the model's stored lines, lists, memory, grand total and group id into the fields
        // before the settings are read.
        currentDisplay.setValue(model.getDisplay());
        previousDisplay.setValue(model.getPreviousDisplay());
        pendingDisplay.setValue(model.getPreviousDisplayResult());
        dirty.setValue(model.isPreviousDisplayValueSynced());
        historyItems.setAll(Arrays.asList(model.getGrandTotalDisplayValues()));
        isResult.setValue(model.isGrandTotalDisplayValuesSynced());
        hasMemory.setValue(model.isGrandTotalDisplayed());
        memoryValue = model.getMemoryValue();
        memoryAccumulator = model.getGrandTotalIndicator();
        timestamp = model.getHistoryGroupId();

        if (timestamp == 0L) clearDisplay();

        // A stored all-clear mode wins; without one the view starts in initial state when the
        // saved entry is empty.
        Boolean initialState = model.getAllClearMode();
        if (initialState != null) {
            isInitialState.setValue(initialState);
        } else {
            isInitialState.setValue(currentDisplay.getValue().getRight().isEmpty());
        }

        // The providers must exist before initialized is set, because updateHistoryFlags reads
        // memoryProvider right after.
        historyProvider = new HistoryProvider(model);
        memoryProvider = new MemoryProvider(model);
        resultFormat.setValue(model.getReminder());
        onBackPressed();
        TaxRateRepository taxRates = memoryStore;
        taxRates.isEnabled();
        epsilon.setValue(taxRates.getTaxRate());
        loadGrandTotalIndicator();

        // Runs after everything above has been loaded, so the working values come from the
        // restored expression line.
        restoreState();

        initialized = true;
        updateHistoryFlags();

        // A callback stored by setMode before loading runs here.
        if (onReady != null) onReady.Invoke();
    }

    @Override
    public final boolean isRestoredEntry() {
        return restoring;
    }

    /**
     * Publishes the working values as the expression line. bool records a history entry for an
     * evaluation just done, bool2 marks the display as a result, and bool3 or pendingReset marks
     * it dirty; any exception is logged and tracked instead of thrown.
     */
    public final void updateDisplay(boolean bool, boolean bool2, boolean bool3) {

        try {
            // An all-empty state counts as initial unless the display is a result.
            if (currentValue.getValue().isEmpty() && pendingOperator.getValue() == Operator.None && pendingOperand.getValue().isEmpty() && !bool2) {
                isInitialState.setValue(Boolean.TRUE);
            }

            // Must run before currentDisplay is overwritten below: the entry pairs the expression
            // as it was before evaluation, normalized, with the new value from currentOperand,
            // e.g. 2 + 3 with 5.
            if (bool) {
                NumericValue current = currentOperand();
                NumericValue previousValue = currentDisplay.getValue().getLeft().normalize();
                Operator operator = currentDisplay.getValue().getOperator();
                NumericValue nextValue = currentDisplay.getValue().getRight().normalize();
                FractionOperation parts = new FractionOperation(previousValue, operator, nextValue);
                updatePreviousDisplayValue(new HistoryEntry(parts, current, timestamp));
            }

            currentDisplay.setValue(new FractionOperation(pendingOperand.getValue(), pendingOperator.getValue(), currentValue.getValue()));
            dirty.setValue(bool | pendingReset | bool3);
            isResult.setValue(bool2);

            // The reminder survives only a memory-key update with customSymbols on; pendingReset
            // is consumed either way.
            if (!((LocaleNumberFormat) CalculatorConfig.getCalculator()).customSymbols || !pendingReset) {
                resultFormat.setValue(ReminderInfo.EMPTY);
            }
            pendingReset = false;

            LOG.debug(currentDisplay.getValue(), "Updating CalculatorDisplay to %s");
        } catch (Throwable t) {
            PlatformSpecific.getInstance().getLogger().logError("ErrorUpdatingCalculatorDisplay", t);
            PlatformSpecific.getInstance().getLogger().trackEvent(new Event("ErrorUpdatingCalculatorDisplay"));
        }
    }

    /**
     * Evaluates pendingOperand pendingOperator currentValue in place. Returns true when something
     * was computed or the attempt failed, false when no operator was pending; force makes a bare
     * entry count as an evaluation in the fraction check.
     */
    public final boolean performOperation(Operator operator, boolean force) {
        boolean legacy = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).customSymbols;
        Logger logger = LOG;

        if (legacy) {
            Operator pendingOp = pendingOperator.getValue();
            // Division always takes the fraction path; other operations only when a fraction or a non-integer is involved
            boolean useFractions = true;

            if (pendingOp != Operator.Divide) {
                NumericValue current = currentValue.getValue();

                if (pendingOp == Operator.None && !force) {
                    useFractions = current.isFraction();
                } else {
                    NumericValue operand = pendingOperand.getValue();
                    if (!current.isFraction() && (!operand.isFraction() || operand.isEmpty())) {
                        BigDecimal currentDecimal = current.getValue().value;
                        BigDecimal operandDecimal = operand.getValue().value;
                        BigDecimal zero = BigDecimal.ZERO;
                        // Fractions are skipped only when both values are whole numbers: entry 3
                        // with operand 2 stays decimal, while operand 4.5, of scale 1 after
                        // stripping zeros, keeps the fraction path.
                        if ((currentDecimal.compareTo(zero) == 0 || currentDecimal.stripTrailingZeros().scale() <= 0)
                                && (operandDecimal.compareTo(zero) == 0 || operandDecimal.stripTrailingZeros().scale() <= 0)) {
                            useFractions = false;
                        }
                    }
                }
            }

            if (useFractions) {
                WholeFraction wholeFrac = new WholeFraction();
                WholeFraction curFrac = requireError(currentValue.getValue());
                WholeFraction opFrac = requireError(pendingOperand.getValue());

                switch (pendingOperator.getValue()) {
                    case Divide:
                        curFrac.toImproper();
                        throw null;
                    case Multiply: {
                        Object errorFraction = WholeFraction.MAX_VALUE;
                        opFrac.toImproper();
                        throw null;
                    }
                    case None: {
                        Object errorFraction = WholeFraction.MAX_VALUE;
                        curFrac.toImproper();
                        throw null;
                    }
                    case Add: {
                        Object errorFraction = WholeFraction.MAX_VALUE;
                        opFrac.toImproper();
                        throw null;
                    }
                    case Subtract: {
                        Object errorFraction = WholeFraction.MAX_VALUE;
                        opFrac.toImproper();
                        throw null;
                    }
                    // The result fraction becomes the entry, marked decimal, with a fresh fraction
                    // operand and no operator, and the step is written to the debug sink when it
                    // is enabled.
                    default: {
                        currentValue.setValue(wholeFrac);
                        wholeFrac.decimal = true;
                        pendingOperand.setValue(new WholeFraction());
                        pendingOperator.setValue(Operator.None);
                        String wholePart = wholeFrac.whole;
                        String numerPart = wholeFrac.numerator;
                        String denomPart = wholeFrac.denominator;
                        LogSink sink = logger.sink;
                        if (sink.enabled) sink.write("DEBUG", "Operation result: %s %s/%s", wholePart, numerPart, denomPart);
                        return true;
                    }
                }
            }
        }

        // Decimal path: the entry is first replaced by the result of NumberCopier.copy, and the
        // computation below reads the operand and operator as they are now.
        try {
            DecimalNumber result = DecimalNumber.BLANK;
            RoundableNumber current2 = (RoundableNumber) currentValue.getValue();
            BigNumber curValue = current2.getValue();
            RoundableNumber stored = (RoundableNumber) NumberCopier.copy(current2);
            currentValue.setValue(stored);
            BigNumber pendVal = pendingOperand.getValue().getValue();
            Operator pendOp = pendingOperator.getValue();

            DecimalSettingRepository precision = precisionSettings;
            // With nothing pending, an operator key leaves the entry as typed while equals rounds
            // it to the decimal-places setting; both report that nothing was evaluated.
            if (pendOp == Operator.None) {
                if (operator != Operator.None) {
                    return false;
                }
                precision.isEnabled();
                stored = stored.round(precision.getDecimal());
                currentValue.setValue(stored);
                return false;
            }

            try {
                Operator pendOp2 = pendingOperator.getValue();
                switch (pendOp2) {
                    case Divide:
                        // Division by zero gives UNDEFINED, other ArithmeticExceptions give ERROR,
                        // and an operator outside these four leaves the blank result.
                        if (curValue.equals(Decimal.ZERO)) {
                            result = DecimalNumber.UNDEFINED;
                            break;
                        }
                        result = new DecimalNumber(pendVal.divide(curValue));
                        break;
                    case Multiply:
                        result = new DecimalNumber(pendVal.multiply(curValue));
                        break;
                    case Add:
                        result = new DecimalNumber(pendVal.add(curValue));
                        break;
                    case Subtract:
                        result = new DecimalNumber(pendVal.subtract(curValue));
                        break;
                }
            } catch (ArithmeticException e) {
                result = DecimalNumber.ERROR;
            }
            precision.isEnabled();
            RoundableNumber rounded = result.round(precision.getDecimal());
            // The rounded result becomes the entry and the operand and operator are cleared, e.g.
            // 10 ÷ 4 leaves 2.5 with nothing pending.
            currentValue.setValue(rounded);
            pendingOperand.setValue(DecimalNumber.BLANK);
            pendingOperator.setValue(Operator.None);
            return true;
        } catch (Exception e) {
            logger.error(pendingOperand.getValue().getValue(), "Failed performing operation '%1$s %2$s %3$s'", pendingOperator.getValue(), currentValue.getValue().getValue());
            return true;
        }
    }

    @Override
    public final ObservableProperty<Boolean> observeIsLoading() {
        return dirty;
    }

    /**
     * Applies function to the entry, rounds to the decimal-places setting and shows the result; an
     * ArithmeticException gives the error value. consumer gets the input value to build the
     * reminder and is skipped on error.
     */
    public final void applyUnaryFunction(Consumer consumer, Function function) {
        DecimalSettingRepository precision = precisionSettings;

        if (currentValue.getValue().isError()) return;
        // Taken before the entry is replaced, so the reminder can show the input.
        BigNumber oldValue = currentValue.getValue().getValue();

        try {
            BigNumber result = (BigNumber) function.apply(currentValue.getValue().getValue());
            DecimalNumber number = new DecimalNumber(result);
            precision.isEnabled();
            RoundableNumber rounded = number.round(precision.getDecimal());
            currentValue.setValue(rounded);
        } catch (ArithmeticException e) {
            currentValue.setValue(DecimalNumber.ERROR);
        }

        updateDisplay(false, false, false);

        if (currentValue.getValue().isError()) {
            resultFormat.setValue(ReminderInfo.EMPTY);
        } else {
            consumer.accept(oldValue);
        }
    }

    @Override
    public final void clearRestoredEntry() {
        restoring = false;
    }

    /**
     * Defers action until the idle queue runs it or is flushed; the runner passes it to
     * hostDispatcher, which applies it to the model, and name goes to enqueue with it.
     */
    public final void dispatchHostAction(Consumer<CalculatorModel> action, String name) {
        final class HostActionRunner implements IdleAction {
            @Override
            public final void run() {
                CalculatorViewModel.this.hostDispatcher.accept(action);
            }
        }
        HostActionRunner runner = new HostActionRunner();
        dispatcher.enqueue(runner, name);
    }

    @Override
    public final ObservableProperty<PrecisionMode> observeAdState() {
        return precisionMode;
    }

    public final void updateHistoryFlags() {
        ObservableList<?> items;
        if (!initialized) {
            items = new ObservableList<Object>(new LinkedList<Object>());
        } else {
            // Flushing first applies queued step changes before the list is read.
            dispatcher.flush();
            items = (ObservableList<?>) memoryProvider.get();
        }

        Iterator<?> it = items.items.iterator();
        boolean hasNext = it.hasNext();
        hasHistory.setValue(hasNext);

        NumericValue current = currentValue.getValue();
        boolean flag = current.isDecimal() && !current.isError() && current.isFraction();
        canNavigateHistory.setValue(hasNext || flag);
    }

    @Override
    public final void openStore() {
        // Queues clearing the whole history and resets the previous line to the empty entry.
        dispatchHostAction(new HistoryClearAllAction(), "ClearHistory");
        updatePreviousDisplayValue(HistoryEntry.EMPTY_ENTRY);
    }

    public final void setPendingDisplay(ReminderInfo info) {
        resultFormat.setValue(info);
    }

    @Override
    public final ObservableProperty<EntryData> observeDisplayMode() {
        return currentDisplay;
    }

    /**
     * Tax keys. Add puts tax on top: 100 at a rate of 20 gives tax 20 and total 120. Subtract
     * takes included tax out: 120 / 1.2 × 0.2 gives tax 20 and total 100. An empty entry uses the
     * pending operand instead.
     */
    public final void applyPercentOperator(Operator operator) {
        if (currentValue.getValue().isError() || currentValue.getValue().isNegativeZero()) return;
        // With operand and entry both present, only the entry is replaced by its total and the
        // operator stays, so 50 + 100 then tax-plus at 20 leaves 50 + 120.
        boolean hasBoth = !pendingOperand.getValue().isEmpty() && !currentValue.getValue().isEmpty();
        NumericValue current = NumberCopier.copy(currentValue.getValue().isEmpty() ? pendingOperand.getValue() : currentValue.getValue());
        Decimal rate = epsilon.getValue();
        Decimal tax = rate.divide(new Decimal(100.0));

        DecimalNumber taxAmount;
        try {
            if (operator == Operator.Add) {
                taxAmount = new DecimalNumber(current.getValue().multiply(tax));
            } else {
                taxAmount = new DecimalNumber(current.getValue().divide(new Decimal(1.0).add(tax)).multiply(tax));
            }
        } catch (ArithmeticException e) {
            taxAmount = DecimalNumber.ERROR;
        }

        DecimalNumber totalAmount;
        try {
            if (operator == Operator.Add) {
                totalAmount = new DecimalNumber(current.getValue().add(taxAmount.value));
            } else {
                totalAmount = new DecimalNumber(current.getValue().subtract(taxAmount.value));
            }
        } catch (ArithmeticException e2) {
            totalAmount = DecimalNumber.ERROR;
        }

        DecimalSettingRepository precision = precisionSettings;
        precision.isEnabled();

        // Total and tax are each rounded on their own, so both shown figures follow the
        // decimal-places setting.
        RoundableNumber totalRounded = totalAmount.round(precision.getDecimal());
        RoundableNumber taxRounded = taxAmount.round(precision.getDecimal());

        inputPending = false;
        currentValue.setValue(totalRounded);

        if (hasBoth) {
            updateDisplay(false, false, false);
            if (((DecimalNumber) totalRounded).isError()) {
                resultFormat.setValue(ReminderInfo.EMPTY);
            } else if (operator == Operator.Add) {
                setPendingDisplay(new ReminderInfo(SpecialOperation.TaxPlus, current, taxRounded));
            } else {
                setPendingDisplay(new ReminderInfo(SpecialOperation.TaxMinus, current, taxRounded));
            }
        } else {
            // Standalone use: the expression is cleared, the third updateDisplay flag marks the
            // display dirty, and the step is recorded below.
            pendingOperand.setValue(DecimalNumber.BLANK);
            pendingOperator.setValue(Operator.None);
            updateDisplay(false, false, true);

            NumericValue currentCopy = current.normalize();
            DecimalNumber taxDecimal = (DecimalNumber) taxRounded;
            FractionOperation parts = new FractionOperation(currentCopy, operator, taxDecimal);
            // The rate goes in through toPlainString, so it never appears in exponent notation.
            String text = String.format(Locale.US, taxFormat, Strings.withSign(operator.getSign(), rate.value.toPlainString()));
            HistoryEntry entry = new HistoryEntry(parts, totalRounded, timestamp, text, false);
            updatePreviousDisplayValue(entry);

            DecimalNumber zero = DecimalNumber.BLANK;
            DecimalNumber totalFinal = (DecimalNumber) totalRounded;
            if (!totalFinal.isError()) {
                // The total also joins the grand-total list and running total, as an equals result
                // would.
                historyItems.add(new FractionOperation(zero, Operator.None, totalFinal));
            }
            accumulateMemory();
        }
    }

    @Override
    public final void setItems(ArrayList list) {
        ArrayList converted = new ArrayList<>();
        for (Object entryObj : list) {
            CalcEntry entry = (CalcEntry) entryObj;
            if (entry.getParts().isEmpty() || entry.getResult().isError()) continue;
            HistoryEntry copy = ((HistoryEntry) entry).copy();
            converted.add(copy);
        }
        dispatchHostAction(new HistoryAddAllAction(converted), "AddHistoryItems");
    }

    /**
     * Publishes value on the memory row: a fraction as a FractionDisplay, anything else formatted
     * as a number.
     */
    public final void updateMemoryDisplay(NumericValue value) {
        if (value.isFraction()) {
            FractionStrings frac = (FractionStrings) value;
            FractionDisplay display = new FractionDisplay(frac);
            displayState.setValue(display);
        } else {
            RoundableNumber number = (RoundableNumber) value;
            displayState.setValue(FormattedNumber.format(number));
        }
    }

    /**
     * Makes entry the previous line, empties the pending line, clears the grand-total flag and
     * queues entry for the history; the null checks only log.
     */
    public final void updatePreviousDisplayValue(HistoryEntry entry) {
        Logger logger = LOG;
        if (entry == null) {
            logger.warn("historyItem is NULL in UpdatePreviousDisplayValue!");
        }
        if (previousDisplay == null) {
            logger.warn("this.getPreviousCalculatorDisplay() is NULL in UpdatePreviousDisplayValue!");
        }
        previousDisplay.setValue(entry.parts);
        pendingDisplay.setValue(FractionOperation.EMPTY);
        hasMemory.setValue(Boolean.FALSE);
        addHistoryItem(entry);
    }

    @Override
    public final ObservableProperty<GrandTotalIndicator> observeThemes() {
        return memoryMode;
    }

    /**
     * After 5 + the entry is empty, so the operand 5 counts as current; an error entry is returned
     * itself.
     */
    public final NumericValue currentOperand() {
        return currentValue.getValue().isEmpty() && !currentValue.getValue().isError() ? pendingOperand.getValue() : currentValue.getValue();
    }

    @Override
    public final void start() {
        // Clear key. When already in initial state, the previous and pending lines, grand-total
        // list and running total are cleared; otherwise showDialogOptions may put the old entry on
        // the pending line.
        if (isInitialState.getValue()) {
            ObservableProperty<EntryData> previous = previousDisplay;
            FractionOperation empty = FractionOperation.EMPTY;
            previous.setValue(empty);
            pendingDisplay.setValue(empty);
            historyItems.clear();
            hasMemory.setValue(Boolean.FALSE);
            DecimalNumber blank = DecimalNumber.BLANK;
            memoryAccumulator = blank;
            memoryState.setValue(FormattedNumber.format(blank));
        } else {
            showDialogOptions(currentValue.getValue());
        }

        // The operand and operator survive only a first press over a non-empty entry, so 5 + 3
        // keeps 5 + while 5 + alone drops both.
        if (isInitialState.getValue() || currentValue.getValue().isEmpty()) {
            pendingOperand.setValue(DecimalNumber.BLANK);
            pendingOperator.setValue(Operator.None);
        }

        currentValue.setValue(new EntryNumber());
        isInitialState.setValue(Boolean.TRUE);
        updateDisplay(false, false, false);
        inputPending = false;
    }

    /**
     * Puts a copy() of each observable field in place of the old instance, so objects still
     * holding the old instances receive no further updates from this view model.
     */
    @Override
    public final void stop() {
        currentValue = currentValue.copy();
        pendingOperand = pendingOperand.copy();
        pendingOperator = pendingOperator.copy();
        isInitialState = isInitialState.copy();
        currentDisplay = currentDisplay.copy();
        previousDisplay = previousDisplay.copy();
        pendingDisplay = pendingDisplay.copy();
        dirty = dirty.copy();

        ObservableList<EntryData> history = historyItems;
        this.historyItems = new ObservableList<>(new ArrayList(history.items));

        hasMemory = hasMemory.copy();
        isResult = isResult.copy();
        epsilon = epsilon.copy();
        resultFormat = resultFormat.copy();
        displayState = displayState.copy();
        memoryState = memoryState.copy();
        memoryMode = memoryMode.copy();
        displayText = displayText.copy();
        precisionMode = precisionMode.copy();
        hasHistory = hasHistory.copy();
        canNavigateHistory = canNavigateHistory.copy();
    }

    @Override
    public final ObservableList<CalcEntry> observeItems() {
        // Empty before loading; afterwards queued history actions are flushed before the model's
        // records are returned.
        if (!initialized) {
            return new ObservableList<CalcEntry>(new LinkedList<CalcEntry>());
        }
        dispatcher.flush();
        return (ObservableList<CalcEntry>) historyProvider.get();
    }

    /**
     * Sign key; it clears inputPending and does nothing to an error entry.
     */
    @Override
    public final void refreshView() {
        inputPending = false;
        if (currentValue.getValue().isError()) return;
        if (currentValue.getValue().isFraction()) {
            WholeFraction wf = (WholeFraction) currentValue.getValue();
            boolean bool2 = true;
            String ws = wf.whole;
            boolean bool = ws.length() > 0 && ws.startsWith("-");
            wf.decimal = false;

            // bool2 stays true only for a zero fraction with zero whole part and no operand; its
            // whole part is then taken as 0, so the toggle gives -0.
            if (!WholeFraction.parseBig(wf.whole).equals(BigInteger.ZERO) || !wf.isZero() || !pendingOperand.getValue().isEmpty()) {
                bool2 = false;
            }

            String sign = bool2 ? "0" : ws;

            // flip the sign of the whole part
            String nn = sign.replaceFirst("^-", "");
            wf.whole = !bool ? Strings.concat("-", nn) : nn;
        } else if (currentValue.getValue().getSign().equals("-") && StringHelper.isEmpty(((RoundableNumber) currentValue.getValue()).getNumber())) {
            currentValue.setValue(new EntryNumber());
        } else {
            String str = currentValue.getValue().getSign();
            String str2 = ((RoundableNumber) currentValue.getValue()).getNumber();
            // Otherwise the sign flips: 12 becomes -12 and -12 becomes 12.
            EntryNumber num = new EntryNumber(StringHelper.isEmpty(str) ? "-" : "", str2);
            NumericValue val = num;
            // Right after an operator with no digits yet, the toggle gives a lone minus.
            if (pendingOperator.getValue() != Operator.None && currentValue.getValue().isEmpty()) {
                num = new EntryNumber("-", "");
                val = num;
            }
            // Decimal entries other than exactly "0" are normalized.
            if (currentValue.getValue().isDecimal() && !((RoundableNumber) currentValue.getValue()).getNumber().equals("0")) {
                val = num.normalize();
            }
            currentValue.setValue(val);
        }
        updateDisplay(false, false, false);
    }

    public final boolean hasOperand() {
        // && binds tighter than ||: true when the entry is a fraction, or memory is a non-empty
        // fraction; memoryPlus and memoryMinus use it to choose the fraction path.
        return currentValue.getValue().isFraction() || memoryValue.isFraction() && !memoryValue.isEmpty();
    }

    @Override
    public final ObservableProperty<Decimal> observeValues() {
        return epsilon;
    }

    @Override
    public final FractionOperation createDialog(WholeFraction whole, Operator operator, WholeFraction whole1) {
        return new FractionOperation(whole, operator, whole1);
    }

    /**
     * Adds the entry to the running grand total and republishes it; error and negative-zero
     * entries are skipped, and an ArithmeticException turns the total into the error value.
     */
    public final void accumulateMemory() {
        if (currentValue.getValue().isError() || currentValue.getValue().isNegativeZero()) return;
        DecimalNumber result;
        NumericValue acc = memoryAccumulator;
        try {
            Decimal sum = acc.getValue().add(currentValue.getValue().getValue());
            result = new DecimalNumber(sum);
        } catch (ArithmeticException e) {
            result = DecimalNumber.ERROR;
        }
        memoryAccumulator = result;
        memoryState.setValue(FormattedNumber.format(result));
    }

    @Override
    public final ObservableProperty<Operator> observeHint() {
        return pendingOperator;
    }

    @Override
    public final void setDisplayText(String format) {
        // applyPercentOperator passes this to String.format with one argument, so it needs one %s
        // for the signed rate and %% for a literal percent sign.
        taxFormat = format;
    }

    @Override
    public final ObservableProperty<CalculatorState> observeReminders() {
        return resultFormat;
    }

    @Override
    public final void openMenu() {
        // Tax-plus key: adds tax on top of the value, as traced in applyPercentOperator.
        applyPercentOperator(Operator.Add);
    }

    @Override
    public final ObservableProperty<NumericValue> observeFocus() {
        return currentValue;
    }

    @Override
    public final ObservableProperty<Boolean> observeCanNavigateHistory() {
        return canNavigateHistory;
    }

    @Override
    public final ObservableProperty<Boolean> observeHasError() {
        return isInitialState;
    }

    @Override
    public final ObservableProperty<DisplayValue> observeOperators() {
        // The memory (M+/M-) value: the display's "M" row.
        return displayState;
    }

    @Override
    public final void onLoad() {
        // Rebuilds the entry as a new WholeFraction or DecimalNumber of the same value, whatever
        // entry type it was; the memory operations call it after changing memory.
        if (currentValue.getValue().isFraction()) {
            currentValue.setValue(new WholeFraction((FractionStrings) currentValue.getValue()));
        } else {
            currentValue.setValue(new DecimalNumber(currentValue.getValue().getValue()));
        }
    }

    @Override
    public final ObservableProperty<String> observeLabel() {
        return displayText;
    }

    @Override
    public final void performMultiply() {
        applyOperator(Operator.Multiply);
        inputPending = false;
    }

    @Override
    public final ObservableProperty<DisplayValue> observeTitles() {
        // The grand total, which the display's GT row shows with observeThemes' mode.
        return memoryState;
    }

    @Override
    public final void recordEvent(long id, String comment) {
        // Queues a comment update for the history record with this id.
        dispatchHostAction(new HistoryCommentAction(id, comment), "UpdateHistoryItemComment");
    }

    @Override
    public final void onResume() {
        // π key: DivideByPiFunction ignores the entry, so the result is π rounded to the
        // decimal-places setting, and NoOpAction sets no reminder.
        isInitialState.setValue(Boolean.FALSE);
        DivideByPiFunction divide = new DivideByPiFunction();
        applyUnaryFunction(new NoOpAction(), divide);
        inputPending = false;
    }

    @Override
    public final ObservableProperty<EntryData> observeDigits() {
        return pendingDisplay;
    }

    @Override
    public final void applyOptions(NumericValue value) {
        inputPending = false;
        isInitialState.setValue(Boolean.FALSE);
        // The flags are reset even when an error value is rejected.
        if (value.isError()) return;

        // The old entry may be placed on the pending line before it is replaced.
        showDialogOptions(currentValue.getValue());

        // A new number object is built from value, so the entry is a different instance from the
        // source, such as memoryValue.
        if (value.isFraction()) {
            currentValue.setValue(new WholeFraction((FractionStrings) value));
        } else {
            currentValue.setValue(new DecimalNumber(value.getValue()));
        }

        updateDisplay(false, false, false);
        hideSettings();
    }

    @Override
    public final void onPause() {
        // Square root key; a negative entry makes SquareRootFunction throw, which
        // applyUnaryFunction turns into the error value, and the reminder shows the input.
        SquareRootFunction root = new SquareRootFunction();
        final class SquareRootAction implements Consumer {
            @Override
            public final void accept(Object o1) {
                BigNumber value = (BigNumber) o1;
                CalculatorViewModel viewModel = CalculatorViewModel.this;
                EntryData display = viewModel.currentDisplay.getValue();
                DecimalNumber number = new DecimalNumber(value);
                viewModel.setPendingDisplay(new ReminderInfo(SpecialOperation.SquareRoot, number, null));
            }
        }
        applyUnaryFunction(new SquareRootAction(), root);
        inputPending = false;
    }

    @Override
    public final void showRating() {
        // Redraws without changing values and clears inputPending.
        inputPending = false;
        updateDisplay(false, false, false);
    }

    /**
     * Percent key, applied to a usable entry; base keeps the entry as typed for the reminder.
     */
    @Override
    public final void onDestroy() {
        inputPending = false;
        if (!currentValue.getValue().isError() && !currentValue.getValue().isNegativeZero()) {
            RoundableNumber base = (RoundableNumber) NumberCopier.copy(currentValue.getValue());
            DecimalNumber percent;
            try {
                // With ×, ÷ or nothing pending the entry is divided by 100, so 50 × 10 % makes the
                // entry 0.1; with + or − it becomes that percent of the operand, so 200 + 10 %
                // makes it 20 and equals then gives 220.
                switch (pendingOperator.getValue()) {
                    case Divide:
                    case Multiply:
                    case None:
                        percent = new PercentNumber(currentValue.getValue().getValue().divide(new Decimal(100.0)), base);
                        break;
                    case Add:
                    case Subtract:
                        percent = new PercentNumber(pendingOperand.getValue().getValue().multiply(currentValue.getValue().getValue().divide(new Decimal(100.0))), base);
                        break;
                    default:
                        // Any other operator leaves a blank entry.
                        percent = DecimalNumber.BLANK;
                        break;
                }
            } catch (ArithmeticException e) {
                percent = DecimalNumber.ERROR;
            }
            DecimalSettingRepository precision = precisionSettings;
            precision.isEnabled();
            RoundableNumber rounded = percent.round(precision.getDecimal());
            currentValue.setValue(rounded);
            updateDisplay(false, false, false);
            if (currentValue.getValue().isError()) {
                resultFormat.setValue(ReminderInfo.EMPTY);
            } else {
                EntryData display = currentDisplay.getValue();
                ReminderInfo empty = ReminderInfo.EMPTY;
                ReminderInfo info;
                // The reminder follows the same split: after + or − it shows the typed percent
                // with the operand, otherwise just the typed percent.
                switch (display.getOperator()) {
                    case Add:
                    case Subtract:
                        info = new ReminderInfo(SpecialOperation.PercentageAddSubtract, base, display.getLeft());
                        break;
                    default:
                        info = new ReminderInfo(SpecialOperation.PercentageOf, base, null);
                        break;
                }
                setPendingDisplay(info);
            }
        }
    }

    @Override
    public final void performDivide() {
        applyOperator(Operator.Divide);
        inputPending = false;
    }

    @Override
    public final void evaluate() {
        // Packs the three lines, dirty flag, grand-total list, result and grand-total flags,
        // reminder, memory, running total, group id and initial-state flag into a SettingsApplier
        // and sets it as the model's listener; nothing happens before loading.
        if (!initialized) return;

        FractionOperation current = currentDisplay.getValue().getParts();
        FractionOperation prevParts = previousDisplay.getValue().getParts();
        FractionOperation pendingParts = pendingDisplay.getValue().getParts();
        boolean isLoading = dirty.getValue();

        ObservableList<EntryData> list = historyItems;
        EntryData[] array = new EntryData[0];
        EntryData[] rawArray = (EntryData[]) list.items.toArray(array);

        boolean result = isResult.getValue();
        boolean hasMem = hasMemory.getValue();
        CalculatorState state = resultFormat.getValue();
        NumericValue memoryVal = memoryValue;
        NumericValue accumulator = memoryAccumulator;
        long ts = timestamp;
        boolean initial = isInitialState.getValue();

        HostDispatcher hostDispatch = hostDispatcher;
        CalculatorModel source = hostDispatch.model;

        SettingsApplier applier = new SettingsApplier(source, state, memoryVal, current, prevParts, pendingParts, isLoading, rawArray, result, hasMem, accumulator, ts, initial);
        source.setListener(applier);
    }

    @Override
    public final void removeItem(CalcEntry entry) {
        // Queues removal of entry from the model's history.
        dispatchHostAction(new HistoryRemoveAction(entry), "RemoveHistoryItem");
    }

    @Override
    public final void showDialogOptions(NumericValue value) {
        // Fills the pending line only when there is a previous line or grand-total items, the
        // pending line is still empty and no operand is pending; an empty value stores the empty
        // entry.
        if (previousDisplay.getValue().isEmpty() && historyItems.items.isEmpty()) return;
        if (!pendingDisplay.getValue().isEmpty()) return;
        if (!pendingOperand.getValue().isEmpty()) return;

        FractionOperation parts = value.isEmpty() ? FractionOperation.EMPTY : new FractionOperation(DecimalNumber.BLANK, Operator.None, value);
        pendingDisplay.setValue(parts);
    }

    @Override
    public final void loadTaxRate() {
        TaxRateRepository taxRates = memoryStore;
        taxRates.isEnabled();
        // The reminder is cleared and the new rate is published in epsilon.
        resultFormat.setValue(ReminderInfo.EMPTY);
        epsilon.setValue(taxRates.getTaxRate());
    }

    @Override
    public final void undo() {
        // Reciprocal key: 4 becomes 0.25, and the reminder shows 4 with 1 as the numerator.
        ReciprocalFunction reciprocal = new ReciprocalFunction();
        final class ReciprocalAction implements Consumer {
            @Override
            public final void accept(Object o1) {
                BigNumber value = (BigNumber) o1;
                CalculatorViewModel viewModel = CalculatorViewModel.this;
                EntryData display = viewModel.currentDisplay.getValue();
                DecimalNumber number = new DecimalNumber(value);
                viewModel.setPendingDisplay(new ReminderInfo(SpecialOperation.Reciprocal, number, new DecimalNumber(new Decimal(1.0))));
            }
        }
        applyUnaryFunction(new ReciprocalAction(), reciprocal);
        inputPending = false;
    }

    @Override
    public final void loadGrandTotalIndicator() {
        GrandTotalIndicatorSetting indicatorSetting = settings;
        indicatorSetting.isEnabled();
        // Publishes the stored grand-total indicator mode through memoryMode.
        GrandTotalIndicator mode = indicatorSetting.getGrandTotalIndicator();
        memoryMode.setValue(mode);
    }

    // Recreates the display entries from their parts and re-publishes the derived display values
    @Override
    public final void refreshDisplays() {
        EntryData current = currentDisplay.getValue();
        currentDisplay.setValue(new FractionOperation(current.getLeft(), current.getOperator(), current.getRight()));
        EntryData previous = previousDisplay.getValue();
        previousDisplay.setValue(new FractionOperation(previous.getLeft(), previous.getOperator(), previous.getRight()));
        EntryData pending = pendingDisplay.getValue();
        pendingDisplay.setValue(new FractionOperation(pending.getLeft(), pending.getOperator(), pending.getRight()));

        ObservableList<EntryData> list = historyItems;
        EntryData[] array = new EntryData[0];
        EntryData[] rawArray = (EntryData[]) list.items.toArray(array);
        ArrayList rebuilt = new ArrayList<>(rawArray.length);
        for (EntryData entry : rawArray) {
            rebuilt.add(new FractionOperation(entry.getLeft(), entry.getOperator(), entry.getRight()));
        }
        this.historyItems.setAll(rebuilt);

        // The memory row is refreshed only for a usable value; an empty or error memory keeps its
        // current display.
        NumericValue memory = memoryValue;
        if (!memory.isEmpty() && !memory.isError()) {
            if (memory.isFraction()) {
                FractionStrings frac = (FractionStrings) memory;
                displayState.setValue(new FractionDisplay(frac));
            } else {
                RoundableNumber number = (RoundableNumber) memory;
                displayState.setValue(FormattedNumber.format(number));
            }
        }

        CalculatorState state = resultFormat.getValue();
        // The reminder is rebuilt only when one is showing.
        if (state.getFunction() != SpecialOperation.None) {
            resultFormat.setValue(new ReminderInfo(state.getFunction(), state.getLeft(), state.getRight()));
        }

        RoundableNumber accumulator = (RoundableNumber) memoryAccumulator;
        memoryState.setValue(FormattedNumber.format(accumulator));
        // epsilon holds a Decimal with no display form, so it is re-announced unchanged.
        refreshProperty(epsilon);
    }

    @Override
    public final ObservableList<EntryData> observeList() {
        return historyItems;
    }

    @Override
    public final void animateOut() {
        inputPending = false;
        isInitialState.setValue(Boolean.FALSE);

        ObservableList<EntryData> list = historyItems;
        EntryData[] array = new EntryData[0];
        EntryData[] rawArray = (EntryData[]) list.items.toArray(array);

        // True when no operand or operator is pending; only then are the steps recorded and the
        // grand total marked as the result.
        boolean hasCurrentOperand = pendingOperand.getValue().isEmpty() && pendingOperator.getValue() == Operator.None;

        DecimalNumber sum = new DecimalNumber(Decimal.ZERO);
        RoundableNumber currentSum = sum;

        if (rawArray.length > 0) {
            long baseTime = System.currentTimeMillis();
            ArrayList entries = new ArrayList<>(rawArray.length - 1);
            int index = 0;

            // Running sum of the list's right-hand values. From the second item on, each step is
            // recorded as previous sum + item, the last one commented "GT": 10, 20 and 5 give 10 +
            // 20 = 30 and 30 + 5 = 35. An ArithmeticException stops the loop with the error value.
            while (index < rawArray.length) {
                NumericValue item = rawArray[index].getRight();
                try {
                    sum = new DecimalNumber(sum.value.add(item.getValue()));
                    if (hasCurrentOperand && index > 0) {
                        NumericValue itemValue = item.normalize();
                        FractionOperation operation = new FractionOperation(currentSum, Operator.Add, itemValue);
                        String commentText = index == rawArray.length - 1 ? "GT" : "";
                        entries.add(new HistoryEntry(operation, sum, baseTime, commentText, false));
                    }
                    index++;
                    currentSum = sum;
                    continue;
                } catch (ArithmeticException e) {
                    sum = DecimalNumber.ERROR;
                    currentSum = sum;
                }
                break;
            }

            // The steps reach the history only when the whole sum succeeded.
            if (!sum.isError()) {
                for (Object te : entries) {
                    addHistoryItem((CalcEntry) te);
                }
            }

            DecimalSettingRepository precision = precisionSettings;
            precision.isEnabled();
            // Only the final sum is rounded; the recorded steps carry unrounded sums.
            currentSum = sum.round(precision.getDecimal());
        }

        // An empty list leaves 0 as the entry.
        currentValue.setValue(currentSum);
        if (hasCurrentOperand) {
            hasMemory.setValue(Boolean.TRUE);
            ObservableProperty<EntryData> previous = previousDisplay;
            FractionOperation empty = FractionOperation.EMPTY;
            previous.setValue(empty);
            pendingDisplay.setValue(empty);
        }
        updateDisplay(false, hasCurrentOperand, false);
    }

    @Override
    public final ObservableProperty<Boolean> observeEnabled() {
        return hasMemory;
    }

    @Override
    public final void animateIn() {
        // Re-announces the unchanged values of the display observables; the history list sends its
        // size as both old and new value.
        refreshProperty(isInitialState);
        refreshProperty(currentDisplay);
        refreshProperty(previousDisplay);
        refreshProperty(pendingDisplay);
        refreshProperty(dirty);
        ObservableList<EntryData> list = historyItems;
        ArrayList items = list.items;
        Integer newVal = items.size();
        Integer newVal2 = items.size();
        list.notifier.dispatch(list, "value", newVal, newVal2);
        refreshProperty(isResult);
        refreshProperty(hasMemory);
        refreshProperty(displayText);
        refreshProperty(resultFormat);
        refreshProperty(epsilon);
        refreshProperty(memoryState);
        refreshProperty(memoryMode);
        refreshProperty(displayState);
        refreshProperty(hasHistory);
        refreshProperty(canNavigateHistory);
    }

    @Override
    public final void showToast(String text) {
        // Sets FractionOperation's static error text, which every instance shares.
        FractionOperation.ERROR_TEXT = text;
    }

    @Override
    public final void performAdd() {
        applyOperator(Operator.Add);
        inputPending = false;
    }

    @Override
    public final void setMode(ReadyCallback action) {
        // Runs action at once after loading; otherwise stores it for loadState, replacing any
        // callback stored earlier.
        if (initialized) {
            action.Invoke();
        } else {
            onReady = action;
        }
    }
}
