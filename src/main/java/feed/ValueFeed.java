package feed;

/**
 * A command that feeds a view with its value.
 */
public interface ValueFeed extends command.Command {
}
