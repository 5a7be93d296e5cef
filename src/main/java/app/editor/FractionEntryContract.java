/*
 * A component that exposes one Task per calculator key, namely the four operators, equals,
 * backspace, clear and four memory keys, plus the CalculatorView those tasks act on.
 */
package app.editor;

import app.lifecycle3.Component;
import calculator.CalculatorView;
import app.task.Task;

public interface FractionEntryContract extends Component {
    Task getSubtractAction();

    Task getAddAction();

    Task getEqualsAction();

    Task getBackspaceAction();

    Task getMemoryMinusAction();

    Task getMemoryRecallAction();

    Task getMemoryClearAction();

    Task getClearAction();

    Task getMemoryPlusAction();

    Task getMultiplyAction();

    Task getDivideAction();

    CalculatorView getAppState();
}
