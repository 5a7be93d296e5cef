package contracts;

import core.Command;

/**
 * A runnable command with a description for logs.
 */
public interface DescribedAction extends Command {
    void setDescription(String description);

    /** The key a pasted command stands for is its description. */
    @Override
    default void setKey(String key) {
        setDescription(key);
    }
}
