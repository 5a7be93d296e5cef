package app.editor;

import app.lifecycle3.Component;
import calculator.CalculatorView;
import core.Command;

/**
 * The commands the fraction editor exposes, plus the shared calculator view.
 */
public interface FractionEntryContract extends Component {
    Command getBackCommand();

    Command getClearCommand();

    Command getEditCommand();

    Command getStartCommand();

    Command getHistoryCommand();

    Command getMemoryCommand();

    Command getPasteCommand();

    Command getResetCommand();

    Command getSaveCommand();

    Command getSignCommand();

    Command getToggleCommand();

    CalculatorView getAppState();
}
