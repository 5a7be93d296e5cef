/*
 * Reports whether a session is active and lets callers reset it.
 */
package app.subscription4;

public interface SessionState {
	boolean isActive();
	void reset();
}
