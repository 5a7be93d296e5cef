package app.observable;

import contracts.Disposable;

/**
 * Runs execute() on the first call to dispose(). Later calls, including calls made
 * while execute() is still running, do nothing.
 */
public class RunOnce implements Disposable {
    public boolean done, running;

    public static void runIfRunnable(Object target) {
        if(target instanceof Disposable) {
            ((Disposable) target).dispose();
        }
    }

    @Override
    public final void dispose() {
        if(!done && !running) {
            // Set before execute() so that a dispose() call made from inside execute() returns at
            // once.
            running = true;
            execute();
            // If execute() throws, running stays true and done stays false, so later calls still
            // do nothing.
            done = true;
        }
    }

    public void execute() {}
}
