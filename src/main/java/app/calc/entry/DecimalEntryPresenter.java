/*
 * Holds the entry logic behind the decimal keypad. It owns a CalculatorView and builds one
 * forwarding task per basic key, each wrapping a small consumer or action that points back to this
 * presenter. The digit, point and trim actions end in the static helpers appendPoint and
 * applyOperation. These read the current entry from observeFocus, write back a new EntryNumber or
 * an error value, and finish with showRating. Each action built here calls logHistory before
 * acting, so a restored history selection is logged once and then cleared.
 */
package app.calc.entry;

import analytics.Event;
import analytics.EventParam;
import app.calculator3.Operator;
import app.container.ScopedContainerHandle;
import app.fraction.DecimalNumber;
import app.fraction.EntryNumber;
import app.fraction.FormattedNumber;
import app.fraction.NumericValue;
import app.fraction.RoundableNumber;
import app.format.StringUtils;
import app.observable.ForwardingTaskFactory;
import app.observable.ObservableProperty;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import app.task.Task;
import app.text.Strings;
import app.util.Preconditions;
import calculator.CalculatorObservables;
import calculator.CalculatorView;

public abstract class DecimalEntryPresenter implements DecimalEntryActions {
    @Override 
    public final Task getDecimalPointAction() {
        return this.decimalPointAction;
    }

    @Override 
    public final Task getMultiplyAction() {
        return this.multiplyAction;
    }

    @Override 
    public final Task getClearAction() {
        return this.clearAction;
    }

    @Override 
    public final Task getAddAction() {
        return this.addAction;
    }

    @Override 
    public final Task getSubtractAction() {
        return this.subtractAction;
    }

    @Override 
    public final Task getDivideAction() {
        return this.divideAction;
    }

    @Override 
    public final Task getEqualsAction() {
        return this.equalsAction;
    }

    public final Task decimalPointAction;
    public final Task multiplyAction;
    /**
     * The view every helper and action here reads and writes; the view model keeps the same
     * instance as calculator2.
     */
    public final CalculatorView calculator;
    public final Task clearAction;
    /**
     * Holds the digit tasks together with the tasks built from the four entry actions passed to it
     * in the constructor.
     */
    public final CalculatorObservables numberState;
    public final Task subtractAction;
    public final Task addAction;
    public final Task divideAction;
    public final Task equalsAction;

    @Override 
    public final CalculatorObservables getNumber() {
        return this.numberState;
    }

    /**
     * Only the view and the container handle are checked for null. Each task wraps an action
     * holding this presenter, so all keys act on the one calculator view.
     */
    public DecimalEntryPresenter(CalculatorView calculatorView, ScopedContainerHandle scopedContainerHandle, ForwardingTaskFactory forwardingTaskFactory) {
        Preconditions.requireNonNull(calculatorView);
        Preconditions.requireNonNull(scopedContainerHandle);
        this.calculator = calculatorView;
        // The digit, trim, point and full-reset actions go into CalculatorObservables rather than
        // into fields of their own.
        this.numberState = new CalculatorObservables(forwardingTaskFactory, new AppendDigitAction(this), new ClearNumberTask(this), new AppendPointTask(this), new ClearAllTask(this));
        this.decimalPointAction = forwardingTaskFactory.create(new AppendDecimalPointAction(this));
        this.clearAction = forwardingTaskFactory.create(new ClearIfEmptyAction(this));
        this.addAction = forwardingTaskFactory.create(new ResetEntryAction(this));
        this.subtractAction = forwardingTaskFactory.create(new ClearTask(this));
        this.multiplyAction = forwardingTaskFactory.create(new PlusMinusAction(this));
        this.divideAction = forwardingTaskFactory.create(new ResetAction(this));
        this.equalsAction = forwardingTaskFactory.create(new MemoryAction(this));
    }

    /**
     * Appends c to the entry held by observeFocus; an error entry is left unchanged. A decimal or
     * fraction value is first replaced by an empty EntryNumber and the display cleared, so typing
     * after such a value starts from an empty entry. The error flag is then set to false. If
     * EntryNumber.appendDigit throws ArithmeticException, the entry becomes DecimalNumber.ERROR.
     * Either way showRating runs last.
     */
    public static void appendPoint(CalculatorView calculatorView, char c) {
        if (((NumericValue) calculatorView.observeFocus().getValue()).isError()) {
            return;
        }
        // showDialogOptions receives the value as it was before any replacement below.
        calculatorView.showDialogOptions((NumericValue) calculatorView.observeFocus().getValue());
        if (((NumericValue) calculatorView.observeFocus().getValue()).isDecimal() || ((NumericValue) calculatorView.observeFocus().getValue()).isFraction()) {
            calculatorView.observeFocus().setValue(new EntryNumber());
            calculatorView.clearDisplay();
        }
        calculatorView.observeHasError().setValue(Boolean.FALSE);
        RoundableNumber roundableNumber = (RoundableNumber) calculatorView.observeFocus().getValue();
        // Past 12 digits, more digits are only taken while the fraction part has fewer than 4
        if (c != '.' && roundableNumber.getNumber().replaceAll("\\.", "").length() >= 12) {
            // Example: "123456789012" (12 digits, no dot) refuses a digit. "12345678.901" has 11
            // digits and passes. "12345678901.23" has 13 digits but a 2-digit fraction, so it
            // takes one more. "123456789.0123" refuses because its fraction already has 4 digits.
            // A trailing dot splits into a single part, so the digit is taken.
            if (!StringUtils.containsDot(roundableNumber.getNumber())) {
                return;
            }
            String[] split = roundableNumber.getNumber().split("\\.");
            if (split.length >= 2 && split[1].length() >= 4) {
                return;
            }
        }
        // The ArithmeticException is caught here and turned into the error value, so it never
        // reaches the calling action.
        try {
            calculatorView.observeFocus().setValue(EntryNumber.appendDigit(roundableNumber, c));
        } catch (ArithmeticException unused) {
            calculatorView.observeFocus().setValue(DecimalNumber.ERROR);
        }
        calculatorView.showRating();
    }

    /**
     * Removes the last character of the entry held by observeFocus. When one character or only a
     * minus sign remains, numericValue replaces the entry instead. An error entry is left
     * unchanged, and a fraction is first swapped for an empty EntryNumber. With no digits, no sign
     * and a pending operator in observeHint, the value in observeAngleMode moves back into focus;
     * the hint then becomes Operator.None and observeAngleMode becomes BLANK. showRating runs last
     * unless the entry was an error.
     */
    public static void applyOperation(CalculatorView calculatorView, NumericValue numericValue) {
        if (((NumericValue) calculatorView.observeFocus().getValue()).isError()) {
            return;
        }
        if (((NumericValue) calculatorView.observeFocus().getValue()).isFraction()) {
            calculatorView.observeFocus().setValue(new EntryNumber());
        }
        RoundableNumber roundableNumber = (RoundableNumber) calculatorView.observeFocus().getValue();
        if (roundableNumber.getNumber().length() > 0 && !roundableNumber.isEmpty()) {
            // Example: the entry "7" becomes numericValue outright; ClearNumberTask passes an
            // empty EntryNumber.
            if (roundableNumber.getNumber().length() == 1) {
                calculatorView.observeFocus().setValue(numericValue);
            } else {
                // isDecimal is taken from the original entry, before the rewrite below can replace
                // roundableNumber.
                ObservableProperty observeFocus = calculatorView.observeFocus();
                boolean isDecimal = roundableNumber.isDecimal();
                if (StringHelper.isEmpty(roundableNumber.getNumber())) {
                    if (StringHelper.isEmpty(roundableNumber.getSign())) {
                        roundableNumber = new EntryNumber();
                    }
                } else {
                    // A decimal entry is rebuilt from its formatted parts. When an exponent is
                    // present a "0" is appended, so the character dropped below is that added 0.
                    if (roundableNumber.isDecimal()) {
                        FormattedNumber format = FormattedNumber.format(roundableNumber);
                        if (format.exponent.equals("")) {
                            roundableNumber = new EntryNumber(format.sign, EntryNumber.unformat(format));
                        } else {
                            roundableNumber = new EntryNumber(format.sign, StringHelper.concat(EntryNumber.unformat(format), "0"));
                        }
                    }
                    // Drop the last character of the entry
                    String substring = roundableNumber.getNumber().substring(0, roundableNumber.getNumber().length() - 1);
                    // For a decimal whose trimmed text still has a dot, trailing zeros, then
                    // trailing dots, then leading zeros are stripped. "12.301" trims to "12.30"
                    // and ends as "12.3". "0.05" trims to "0.0", which strips down to the empty
                    // string.
                    if (isDecimal && StringUtils.containsDot(substring)) {
                        substring = substring.replaceFirst("0*$", "").replaceFirst("\\.*$", "").replaceFirst("^0*", "");
                    }
                    // An empty result with no sign resets to a fresh EntryNumber; with a sign, the
                    // sign is kept and the digits are empty.
                    if (StringHelper.isEmpty(substring) && StringHelper.isEmpty(roundableNumber.getSign())) {
                        roundableNumber = new EntryNumber();
                    } else {
                        roundableNumber = new EntryNumber(roundableNumber.getSign(), substring);
                    }
                }
                observeFocus.setValue(roundableNumber);
                // After a trim, the display is cleared if observeAngleMode holds an empty value.
                if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
                    calculatorView.clearDisplay();
                }
            }
        } else if (((NumericValue) calculatorView.observeFocus().getValue()).getSign().equals("-")) {
            calculatorView.observeFocus().setValue(numericValue);
        } else if (calculatorView.observeHint().getValue() != Operator.None) {
            calculatorView.observeFocus().setValue((NumericValue) calculatorView.observeAngleMode().getValue());
            calculatorView.observeHint().setValue(Operator.None);
            calculatorView.observeAngleMode().setValue(DecimalNumber.BLANK);
        }
        calculatorView.showRating();
    }

    /**
     * Acts only while a restored history entry is marked: clears the mark and logs HistorySelectUsage with
     * the name made from i as Action.
     */
    public final void logHistory(int i) {
        CalculatorView calculatorView = this.calculator;
        if (calculatorView.isRestoredEntry()) {
            calculatorView.clearRestoredEntry();
            PlatformSpecific.getInstance().getLogger().trackEvent(new Event("HistorySelectUsage", new EventParam[]{new EventParam(Strings.toName(i), "Action")}));
        }
    }

    /**
     * Calls onLoad on the view only when the focus value is not an error, not empty and not
     * decimal; any other value leaves the view untouched.
     */
    @Override
    public final void refresh() {
        CalculatorView calculatorView = this.calculator;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (!numericValue.isError() && !numericValue.isEmpty() && !numericValue.isDecimal()) {
            calculatorView.onLoad();
        }
    }
}
