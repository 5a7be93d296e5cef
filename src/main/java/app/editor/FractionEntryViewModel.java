/*
 * Drives entry of mixed fractions (whole part, numerator, denominator) and the switch to decimal
 * entry, keeping all state in the shared CalculatorView observables. Key handlers built in the
 * constructor call back into this class; most first dispose actionQueue and call commitInput, then
 * check whether the focus is an error, a decimal or a fraction before editing it. Parts are
 * written through the three inner setters, with submitNumber adding digits and deleteLastCharacter
 * removing them. observeAngleMode holds the stored answer and observeHint the pending operator;
 * observeHasError decides whether the next reset clears them.
 */
package app.editor;

import android.widget.Toast;

import app.calc.entry.DecimalEntryPresenter;
import app.calculator3.Operator;
import app.container.ScopedContainerHandle;
import app.fraction.EntryNumber;
import app.fraction.FractionStrings;
import app.fraction.NumericValue;
import app.fraction.RoundableNumber;
import app.fraction.WholeFraction;
import app.format.StringUtils;
import app.observable.DelayedTaskFactory;
import app.observable.ObservableProperty;
import app.observable.ScheduledAction;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import app.theme2.TextKeys;
import calculator.CalculatorObservables;
import calculator.CalculatorView;
import com.zenrolio.foundation.android.FoundationApplication;
import core.Command;
import numbers.BigNumber;
import diagnostics.Guard;
import diagnostics.LibraryLoader;
import functional.Consumer;
import functional.Disposer;
import layout.RenderFactory;
import layout.StringKey;
import platform.FeatureFlags;
import text.Strings;
import threading.TaskRunner;

import java.math.BigInteger;

public final class FractionEntryViewModel implements FractionEntryContract {
    public static final int initialFlag;
    /**
     * Time in milliseconds of the last toast shown by showError; starting at 0 lets the first
     * error show at once.
     */
    public long lastToastTime;
    public final CalculatorView appState;
    public final RenderFactory settings;
    public final ObservableProperty<Float> sliderPosition;
    /**
     * Starts as an empty WholeFraction; CommitAndStoreConsumer copies its value into the focus.
     */
    public final ObservableProperty<WholeFraction> inputState;
    public final ScheduledAction addCommand;
    public final ScheduledAction subtractCommand;
    public final ScheduledAction multiplyCommand;
    public final ScheduledAction divideCommand;
    public final ScheduledAction equalsCommand;
    public final ScheduledAction backspaceCommand;
    public final ScheduledAction clearCommand;
    public final ScheduledAction memoryPlusCommand;
    public final ScheduledAction memoryRecallCommand;
    public final ScheduledAction memoryMinusCommand;
    public final ScheduledAction memoryClearCommand;
    /**
     * Disposed by the digit, delete, commit and sync handlers and inside reset, canStartEdit and
     * canEditNumber before they change the focus.
     */
    public final Disposer actionQueue;

    static {
        initialFlag = 0;
        LibraryLoader.createLogger("FractionEntryViewModel");
    }

    /**
     * Guard.notNull checks appState and scopeHandle; settings is not checked and is used only to
     * look up toast labels in showError.
     */
    public FractionEntryViewModel(CalculatorView appState, ScopedContainerHandle scopeHandle, TaskRunner commandWrapper, RenderFactory settings) {
        Guard.notNull(appState);
        Guard.notNull(scopeHandle);
        this.appState = appState;
        DelayedTaskFactory taskFactory = new DelayedTaskFactory(commandWrapper);
        this.settings = settings;
        this.sliderPosition = new ObservableProperty<>(Float.valueOf(0.0f));
        this.inputState = new ObservableProperty<>(new WholeFraction());
        // Whole-part handlers: DigitConsumer types digits, DeleteAction deletes and
        // DecimalPointAction adds a point.
        new CalculatorObservables(taskFactory, new DigitConsumer(this), new DeleteAction(this), new DecimalPointAction(this), new SaveAction(this));
        new ScheduledAction(new DecimalPointConsumer(this));
        // Numerator group: PasteFractionAction deletes the numerator's last character.
        new CalculatorObservables(taskFactory, new ValueChangeHandler(this), new PasteFractionAction(this), new NoOpAction(), new ClearNumeratorAction(this));
        // Denominator group: PrecisionConsumer types digits and PasteAction deletes.
        new CalculatorObservables(taskFactory, new PrecisionConsumer(this), new PasteAction(this), new NoOpAction(), new ClearDenominatorAction(this));
        // Add, subtract and divide run ClearConsumer, SecondaryActionConsumer and ToggleConsumer,
        // which call performAdd, performSubtract and performDivide on appState.
        this.addCommand = new ScheduledAction(new ClearConsumer(this));
        this.subtractCommand = new ScheduledAction(new SecondaryActionConsumer(this));
        this.multiplyCommand = new ScheduledAction(new ResumeHandler(this));
        this.divideCommand = new ScheduledAction(new ToggleConsumer(this));
        this.equalsCommand = new ScheduledAction(new ReloadHandler(this));
        this.backspaceCommand = new ScheduledAction(new StartActionHandler(this));
        new ScheduledAction(new UpdateTimeAction(this));
        new ScheduledAction(new CommitAndStoreConsumer(this));
        new ScheduledAction(new SyncConsumer(this));
        // The clear key runs ResetConsumer, which calls reset.
        this.clearCommand = new ScheduledAction(new ResetConsumer(this));
        this.memoryPlusCommand = new ScheduledAction(new SaveConsumer(this));
        this.memoryRecallCommand = new ScheduledAction(new RecallConsumer(this));
        this.memoryMinusCommand = new ScheduledAction(new HistoryConsumer(this));
        this.memoryClearCommand = new ScheduledAction(new PasteConsumer(this));
        this.actionQueue = new Disposer();
    }

    /**
     * Writes the consumed string into the numerator of the focus; the cast throws
     * ClassCastException unless the focus is a WholeFraction, so callers check isFraction first.
     */
    public final class FractionSetter implements Consumer {
        @Override
        public void accept(Object obj) {
            String value = (String) obj;
            ((WholeFraction) FractionEntryViewModel.this.appState.observeFocus().getValue()).numerator = value;
        }
    }

    /**
     * Writes the consumed string into the focus fraction's denominator, under the same
     * WholeFraction precondition.
     */
    public final class ExponentSetter implements Consumer {
        @Override
        public void accept(Object obj) {
            String value = (String) obj;
            ((WholeFraction) FractionEntryViewModel.this.appState.observeFocus().getValue()).denominator = value;
        }
    }

    /**
     * Writes into the whole part; submitNumber recognises this setter by its type and applies the
     * leading-zero and sign rules only for it.
     */
    public final class IntegerSetter implements Consumer {
        @Override
        public void accept(Object obj) {
            String value = (String) obj;
            ((WholeFraction) FractionEntryViewModel.this.appState.observeFocus().getValue()).whole = value;
        }
    }

    @Override
    public CalculatorView getAppState() {
        return this.appState;
    }

    @Override
    public Command getMemoryPlusAction() {
        return this.memoryPlusCommand;
    }

    @Override
    public Command getAddAction() {
        return this.addCommand;
    }

    @Override
    public Command getMultiplyAction() {
        return this.multiplyCommand;
    }

    @Override
    public Command getMemoryMinusAction() {
        return this.memoryMinusCommand;
    }

    @Override
    public Command getBackspaceAction() {
        return this.backspaceCommand;
    }

    /**
     * Returns memoryRecallCommand. equalsCommand backs getEqualsAction instead.
     */
    @Override
    public Command getMemoryRecallAction() {
        return this.memoryRecallCommand;
    }

    @Override
    public Command getMemoryClearAction() {
        return this.memoryClearCommand;
    }

    /**
     * Returns equalsCommand, not backspaceCommand. backspaceCommand backs getBackspaceAction.
     */
    @Override
    public Command getEqualsAction() {
        return this.equalsCommand;
    }

    @Override
    public Command getDivideAction() {
        return this.divideCommand;
    }

    @Override
    public Command getClearAction() {
        return this.clearCommand;
    }

    @Override
    public Command getSubtractAction() {
        return this.subtractCommand;
    }

    /**
     * Appends c, either '.' or a digit character from DigitConsumer, to a decimal entry,
     * converting the focus first. An error focus ignores it; a decimal focus is reset and replaced
     * by a fresh EntryNumber; a fraction becomes an EntryNumber only when isZero is true, and
     * otherwise a toast says points cannot be used in fractions.
     */
    public void appendDecimalPoint(char c) {
        CalculatorView calculatorView = this.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue.isError()) {
            return;
        }
        NumericValue numericValue2 = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue2.isDecimal()) {
            calculatorView.observeHasError().setValue(Boolean.TRUE);
            reset();
            calculatorView.observeFocus().setValue(new EntryNumber());
        } else if (((NumericValue) calculatorView.observeFocus().getValue()).isFraction()) {
            WholeFraction wholeFraction = (WholeFraction) calculatorView.observeFocus().getValue();
            if (!wholeFraction.isZero()) {
                showError(TextKeys.decimalPointCannotBeUsedInFractions);
                return;
            } else if (WholeFraction.parseBig(wholeFraction.whole).equals(BigInteger.ZERO)) {
                calculatorView.observeFocus().setValue(new EntryNumber(wholeFraction.getSign()));
            } else {
                calculatorView.observeFocus().setValue(new EntryNumber(wholeFraction.getSign(), WholeFraction.stripSign(wholeFraction.whole)));
            }
        }
        DecimalEntryPresenter.appendPoint(calculatorView, c);
    }

    /**
     * Appends digit i to the part string str and hands the result to consumer, which writes it
     * into the focus. An error focus ignores the digit; a decimal focus is reset first and str is
     * treated as empty.
     */
    public void submitNumber(Consumer consumer, String str, int i) {
        CalculatorView calculatorView = this.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue.isError()) {
            return;
        }
        NumericValue numericValue2 = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue2.isDecimal()) {
            calculatorView.observeHasError().setValue(Boolean.TRUE);
            reset();
            str = "";
        }
        // Set after the possible reset, which itself leaves hasError true, so every call that gets
        // this far leaves hasError false.
        calculatorView.observeHasError().setValue(Boolean.FALSE);
        if (consumer instanceof IntegerSetter) {
            // The minus sign is removed for the zero checks and put back afterwards.
            boolean startsWithMinus = str.startsWith("-");
            if (startsWithMinus) {
                str = str.replaceFirst("-", "");
            }
            if (i == 0) {
                // A 0 typed on an empty or all-zero whole part writes "0" or "-0" only when isZero
                // holds, and never adds a second zero: "-" plus 0 becomes "-0" and "0" plus 0
                // stays "0", while "12" plus 0 skips this branch and gives "120".
                if (str.replaceFirst("^0*", "").length() == 0) {
                    if (((WholeFraction) calculatorView.observeFocus().getValue()).isZero()) {
                        consumer.accept(startsWithMinus ? "-0" : "0");
                        calculatorView.showRating();
                    }
                    return;
                }
            } else {
                // A nonzero digit drops leading zeros, so "0" plus 5 gives "5" and "-0" plus 5
                // gives "-5".
                str = str.replaceFirst("^0*", "");
            }
            if (startsWithMinus) {
                str = Strings.concat("-", str);
            }
        } else if ((i == 0 && (str.equals("") || str.equals("-"))) || str == null) {
            return;
        }
        // A part of exactly 10 characters, counting a minus sign, takes no more digits.
        if (str.length() == 10) {
            return;
        }
        consumer.accept(StringHelper.concat(str, i));
        calculatorView.showRating();
    }

    /**
     * Clears the current entry: pending actions and the display state are cleared, the focus
     * becomes an empty fraction, and hasError is set at the end. If hasError was already set, or
     * the focus was empty, the stored answer and operator are cleared too, so a first reset after
     * typing a number keeps the answer and a second reset clears it.
     */
    public void reset() {
        this.actionQueue.dispose();
        commitInput();
        CalculatorView calculatorView = this.appState;
        if (((NumericValue) calculatorView.observeFocus().getValue()).isEmpty()) {
            calculatorView.observeHasError().setValue(Boolean.TRUE);
        }
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.observeAngleMode().setValue(new WholeFraction());
        }
        calculatorView.observeFocus().setValue(new WholeFraction());
        if (((Boolean) calculatorView.observeHasError().getValue()).booleanValue()) {
            calculatorView.observeAngleMode().setValue(new WholeFraction());
            calculatorView.observeHint().setValue(Operator.None);
        }
        calculatorView.observeHasError().setValue(Boolean.TRUE);
        calculatorView.hideSettings();
        calculatorView.showRating();
    }

    /**
     * Sets the display state to a dialog built from two empty fractions and Operator.None, then
     * hides settings; the handlers call it before they change the focus.
     */
    public void commitInput() {
        CalculatorView calculatorView = this.appState;
        calculatorView.observeDisplayState().setValue(calculatorView.createDialog(new WholeFraction(), Operator.None, new WholeFraction()));
        calculatorView.hideSettings();
    }

    /**
     * Gate for numerator and denominator deletes: false for a non-fraction focus, and false for an
     * error fraction, which is replaced by an empty one. commitInput runs only after the focus is
     * known to be a fraction.
     */
    public boolean canStartEdit() {
        this.actionQueue.dispose();
        CalculatorView calculatorView = this.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (!numericValue.isFraction()) {
            return false;
        }
        commitInput();
        if (((NumericValue) calculatorView.observeFocus().getValue()).isError()) {
            calculatorView.observeFocus().setValue(new WholeFraction());
            calculatorView.showRating();
            return false;
        }
        return true;
    }

    /**
     * Gate for denominator digits: returns false, with a toast, only when the focus is a
     * non-fraction number containing a dot. A dot-free non-fraction becomes a fraction whose whole
     * part is its value as a long, and a whole part of "0" or "-0" is emptied to "" or "-".
     */
    public boolean canEditNumber() {
        this.actionQueue.dispose();
        CalculatorView calculatorView = this.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (!numericValue.isFraction() && StringUtils.containsDot(((RoundableNumber) calculatorView.observeFocus().getValue()).getNumber())) {
            showError(TextKeys.fractionsCannotBeUsedInDecimals);
            return false;
        }
        commitInput();
        if (!((NumericValue) calculatorView.observeFocus().getValue()).isFraction()) {
            BigNumber value = ((NumericValue) calculatorView.observeFocus().getValue()).getValue();
            calculatorView.observeFocus().setValue(new WholeFraction(value.value.longValue(), 0L, 0L));
        }
        WholeFraction wholeFraction = (WholeFraction) calculatorView.observeFocus().getValue();
        String str = wholeFraction.whole;
        str.getClass();
        switch (str) {
            case "0":
                calculatorView.observeFocus().setValue(new WholeFraction("", wholeFraction.numerator, wholeFraction.denominator));
                break;
            case "-0":
                calculatorView.observeFocus().setValue(new WholeFraction("-", wholeFraction.numerator, wholeFraction.denominator));
                break;
        }
        return true;
    }

    /**
     * Ignores an error focus and empty text, and clears the decimal flag on every deletion. A
     * two-character negative such as "-5" is cleared to "" and runs trimDashesAction when given.
     * Otherwise one character is dropped: "123" becomes "12", "-12" becomes "-1" and "-" becomes
     * "".
     */
    public void deleteLastCharacter(Consumer consumer, String str, TrimDashesAction trimDashesAction) {
        CalculatorView calculatorView = this.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue.isError()) {
            return;
        }
        if (StringHelper.isEmpty(str)) {
            return;
        }
        ((WholeFraction) calculatorView.observeFocus().getValue()).decimal = false;
        // The decimal flag is cleared through a cast just above, so a focus that is not a
        // WholeFraction throws ClassCastException before anything is deleted.
        if (str.length() == 2 && str.charAt(0) == '-') {
            consumer.accept("");
            if (trimDashesAction != null) {
                trimDashesAction.Invoke();
            }
        } else if (str.length() > 0) {
            consumer.accept(str.substring(0, str.length() - 1));
        }
        calculatorView.showRating();
    }

    /**
     * Moves the stored answer back into focus, then clears the stored answer and the operator. A
     * fraction answer is copied with decimal cleared. A decimal answer is rebuilt from its sign
     * and digits.
     */
    public void restoreAnswer() {
        CalculatorView calculatorView = this.appState;
        // The stored answer lives in observeAngleMode; a non-fraction answer must be a
        // RoundableNumber for the cast below.
        NumericValue numericValue = (NumericValue) calculatorView.observeAngleMode().getValue();
        Object restored;
        if (numericValue.isFraction()) {
            WholeFraction wholeFraction = new WholeFraction((FractionStrings) numericValue);
            restored = wholeFraction;
            wholeFraction.decimal = false;
        } else {
            restored = new EntryNumber(numericValue.getSign(), ((RoundableNumber) numericValue).getNumber());
        }
        calculatorView.observeFocus().setValue(restored);
        calculatorView.observeAngleMode().setValue(new WholeFraction());
        calculatorView.observeHint().setValue(Operator.None);
        calculatorView.showRating();
    }

    public void showError(StringKey stringKey) {
        // At most one error toast every 2.5 seconds
        if (System.currentTimeMillis() - this.lastToastTime < 2500L) {
            return;
        }
        // Only a shown toast moves the window: errors at 0, 2000 and 2600 ms are shown, dropped
        // and shown.
        this.lastToastTime = System.currentTimeMillis();
        PlatformSpecific platformSpecific = PlatformSpecific.getInstance();
        String label = this.settings.getLabel(stringKey);
        ((FeatureFlags) platformSpecific).getClass();
        // Duration 0 is Toast.LENGTH_SHORT; the toast is attached to the application's current
        // activity.
        Toast.makeText(FoundationApplication.getInstance().currentActivity, label, 0).show();
    }
}
