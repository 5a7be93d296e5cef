/*
 * SessionState that is never active and whose reset does nothing.
 */
package app.subscription4;

public final class NullSession implements SessionState {
	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void reset() {
	}
}
