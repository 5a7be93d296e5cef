package app.fraction;

import app.calculator3.Operator;

/**
 * Input state read when building a HistoryEntry: left value, operator and the right
 * operand.
 */
public interface EntryData {

    boolean isFlagged();

    Operator getOperator();

    FractionOperation getParts();

    NumericValue getRight();

    String getLabel();

    boolean isEmpty();

    DisplayValue getRightDisplay();

    NumericValue getLeft();

    DisplayValue getLeftDisplay();
}
