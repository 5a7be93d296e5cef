package tasks;

/** Work to run once a view is attached to its window. */
public interface AttachTask extends Runnable {
}
