package app.task;

import app.actions.LayoutAction;

/**
 * A runnable keypad task; getters of DecimalEntryActions hand these out. Buttons queue them as layout actions.
 */
public interface Task extends LayoutAction {
    void run();
}
