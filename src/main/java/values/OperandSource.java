package values;

import feed.ValueFeed;

/** The value a result row shows. */
public interface OperandSource extends ValueFeed {
}
