package contracts;

import core.Command;

/**
 * A runnable command with a description for logs.
 */
public interface DescribedAction extends Command {
    void setDescription(String description);
}
