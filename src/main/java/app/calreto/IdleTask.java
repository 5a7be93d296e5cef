package app.calreto;

/**
 * One started action; getError may return null when no error is held.
 */
public interface IdleTask {
    // Blocks until the task has completed.
    void execute() throws InterruptedException;

    Exception getError();

    String getName();
}
