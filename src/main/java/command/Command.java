package command;

import app.task.Task;

/**
 * Something that can be run, such as a keypad command.
 */
public interface Command extends Task {
}
