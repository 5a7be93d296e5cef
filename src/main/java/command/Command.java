package command;

/**
 * Something that can be run (see core.Command).
 */
public interface Command extends core.Command {
}
