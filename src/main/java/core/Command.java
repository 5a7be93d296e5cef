package core;

import history.HistoryStore;

/**
 * A runnable command of the calculator, such as a keypad command.
 */
public interface Command extends HistoryStore, app.task.Task {
}
