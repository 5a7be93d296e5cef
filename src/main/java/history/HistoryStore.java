package history;

import feed.ValueFeed;

/**
 * A command that a history part runs.
 */
public interface HistoryStore extends ValueFeed {
}
