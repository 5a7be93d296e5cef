package app.handler;

/**
 * The scheduler that the entry tasks of a view model run through.
 */
public interface Handler extends scheduling.Scheduler {
}
