package app.task;

import app.actions.LayoutAction;

/**
 * A runnable keypad task; getters of DecimalEntryActions hand these out. Buttons queue them as layout actions, and
 * a pasted key stands for one (the commands.Command it is taken as: execute runs it, setKey names it).
 */
public interface Task extends LayoutAction, commands.Command {
    void run();

    @Override
    default void execute() {
        run();
    }

    /** Names the task after the key it stands for; a task without a description keeps no name. */
    @Override
    default void setKey(String key) {
    }
}
