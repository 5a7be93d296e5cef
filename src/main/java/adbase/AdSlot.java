package adbase;

import execution.ExecutionContext;
import logging.Logger;

/**
 * A place where ads of one ad unit are loaded and shown.
 */
public abstract class AdSlot<TAdUnit> {
    public final ExecutionContext executionContext;
    public final Logger logger;
    /**
     * Told about the events of the slot.
     */
    public Object callback;

    public AdSlot(ExecutionContext executionContext, Logger logger) {
        this.executionContext = executionContext;
        this.logger = logger;
    }
}
