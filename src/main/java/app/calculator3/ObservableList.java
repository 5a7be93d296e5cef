package app.calculator3;

import core.TaskExecutor;
import logging.Logger;

/**
 * Base of the calculator model: the logger it reports through and the executor its work runs on.
 */
public abstract class ObservableList {
    public final Logger logger;
    public final TaskExecutor executor;

    public ObservableList(Logger logger, TaskExecutor executor) {
        this.logger = logger;
        this.executor = executor;
    }
}
