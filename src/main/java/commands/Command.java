package commands;

/**
 * A calculator command that a pasted key stands for.
 */
public interface Command {
    void setKey(String key);

    void execute();
}
