package entryactions;

import feed.ValueFeed;

/**
 * The entry command a display row is bound to.
 */
public interface EntryAction extends ValueFeed {
}
