/*
 * Contract through which the key map and the entry screen reach the calculator's tasks. It has one
 * getter per key task, getNumber for the digit tasks held in CalculatorObservables, and refresh.
 * DecimalEntryPresenter implements part of it and DecimalEntryViewModel the rest.
 */
package app.calc.entry;

import app.editor.FractionEntryContract;
import app.task.Task;
import calculator.CalculatorObservables;

public interface DecimalEntryActions extends FractionEntryContract {
    Task getTaxMinusAction();

    Task getSquareRootAction();

    Task getSquareAction();

    Task getPiAction();

    CalculatorObservables getNumber();

    void refresh();

    Task getTaxPlusAction();

    Task getReciprocalAction();

    Task getGrandTotalAction();

    Task getPercentAction();

    Task getDecimalPointAction();
    Task getAddAction();
    Task getSubtractAction();
    Task getMultiplyAction();
    Task getDivideAction();
    Task getEqualsAction();
    Task getClearAction();
    Task getBackspaceAction();
    Task getMemoryClearAction();
    Task getMemoryPlusAction();
    Task getMemoryMinusAction();
    Task getMemoryRecallAction();
}
