package layout;

import app.calreto.TaskFactory;

/**
 * The pool that resource loading runs on: the same thing as app.calreto.TaskFactory.
 */
public interface ThreadPool extends TaskFactory {
}
