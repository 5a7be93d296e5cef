package layout;

import events.Base;

/**
 * Event that carries one long value, the index of a list row.
 */
public final class TimeStamp extends Base {
	public final long index;
	public TimeStamp(long index){ this.index = index; }
}
