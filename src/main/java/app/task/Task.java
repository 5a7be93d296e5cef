package app.task;

/**
 * A runnable keypad task; getters of DecimalEntryActions hand these out.
 */
public interface Task extends app.actions.LayoutAction {
    void run();
}
