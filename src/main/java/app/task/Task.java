package app.task;

/**
 * A runnable keypad task; getters of DecimalEntryActions hand these out.
 */
public interface Task {
    void run();
}
