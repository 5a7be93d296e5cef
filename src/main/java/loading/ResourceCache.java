package loading;

import functions.Action;

/**
 * Takes the completions of loaded resources and delivers them to their callbacks.
 */
public interface ResourceCache {
    void deliver(Action completion);
}
