/*
 * Handles a digit key: the consumed Integer is typed into the whole part of a fraction focus, or
 * appended as a character otherwise. Pending actions and the display state are cleared first, and
 * an error focus swallows the digit.
 */
package app.editor;

import app.calculator2.CalculatorConfig;
import app.fraction.NumericValue;
import app.fraction.WholeFraction;
import calculator.CalculatorView;

import functional.Consumer;

public final class DigitConsumer implements Consumer {
    public final FractionEntryViewModel viewModel;

    public DigitConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public void accept(Object obj) {
        Integer digit = (Integer) obj;
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        fractionEntryViewModel.actionQueue.dispose();
        fractionEntryViewModel.commitInput();
        CalculatorView calculatorView = fractionEntryViewModel.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        if (numericValue.isError()) {
            return;
        }
        NumericValue numericValue2 = (NumericValue) calculatorView.observeFocus().getValue();
        // A decimal focus is discarded by setting hasError and calling reset, which leaves an
        // empty WholeFraction in focus before the digit is placed.
        if (numericValue2.isDecimal()) {
            calculatorView.observeHasError().setValue(Boolean.TRUE);
            fractionEntryViewModel.reset();
        }
        if (((NumericValue) calculatorView.observeFocus().getValue()).isFraction()) {
            FractionEntryViewModel.IntegerSetter integerSetter = fractionEntryViewModel.new IntegerSetter();
            String str = ((WholeFraction) calculatorView.observeFocus().getValue()).whole;
            int intValue = digit.intValue();
            // Throws UnsupportedOperationException when no calculator is configured, before any
            // digit is stored.
            CalculatorConfig.getCalculator().getClass();
            fractionEntryViewModel.submitNumber(integerSetter, str, intValue);
            return;
        }
        // Digit to its ASCII character
        char digitChar = (char) (digit.intValue() + 48);
        CalculatorConfig.getCalculator().getClass();
        CalculatorConfig.getCalculator().getClass();
        fractionEntryViewModel.appendDecimalPoint(digitChar);
    }
}
