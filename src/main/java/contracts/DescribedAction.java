package contracts;

import feed.ValueFeed;

/**
 * A runnable command with a description for logs.
 */
public interface DescribedAction extends ValueFeed {
    void setDescription(String description);
}
