package feed;

/**
 * A command that feeds a view with its value (see core.Command).
 */
public interface ValueFeed extends command.Command {
}
