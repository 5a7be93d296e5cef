package layout;

import events.Base;

/**
 * Event that carries one long timestamp value.
 */
public final class TimeStamp extends Base {
	public final long timestamp;
	public TimeStamp(long timestamp){ this.timestamp = timestamp; }
}
