package command;

/**
 * Something that can be run, such as a keypad command.
 */
public interface Command {
    void run();
}
