package app.fraction;

import app.calculator3.Operator;

/**
 * Input state read when building a HistoryEntry: original value, operator and the alternative
 * operand.
 */
public interface EntryData {

    boolean isFlagged();

    Operator getMode();

    FractionOperation getParts();

    NumericValue getAlternative();

    String getLabel();

    boolean isEmpty();

    DisplayValue getSummary();

    NumericValue getOriginal();

    DisplayValue getDisplay();
}
