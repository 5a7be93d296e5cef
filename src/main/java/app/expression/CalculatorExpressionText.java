/*
 * Builds "expression = result" text from the calculator's observed display state and digits, or
 * null when there is nothing to show.
 */
package app.expression;

import app.fraction.EntryData;
import app.fraction.NumericValue;

import calculator.CalculatorView;

public final class CalculatorExpressionText implements TextSource {
    public final CalculatorView calculator;

    public CalculatorExpressionText(CalculatorView calculatorView) {
        this.calculator = calculatorView;
    }

    @Override // app.expression.TextSource
    public final String getText() {
        CalculatorView calculator = this.calculator;
        EntryData leftSide = (EntryData) calculator.observeDisplayState().getValue();
        // An empty or flagged left side gives null instead of text.
        if (leftSide.isEmpty() || leftSide.isFlagged()) {
            return null;
        }
        // Digits are preferred; when they are empty, the display-mode value supplies the result.
        EntryData rightSide = (EntryData) calculator.observeDigits().getValue();
        if (rightSide.isEmpty()) {
            rightSide = (EntryData) calculator.observeDisplayMode().getValue();
        }
        NumericValue original = rightSide.getLeft();
        // Uses the right value when the left value is empty. The output looks like "12+3 =
        // 15".
        String resultText = (original.isEmpty() ? rightSide.getRight() : original).toString();
        // The left side is formatted through its own toString.
        return String.format("%s = %s", new Object[]{leftSide, resultText});
    }
}
