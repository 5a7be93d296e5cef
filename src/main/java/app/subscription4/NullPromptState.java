/*
 * PromptState that is never dismissed and ignores requests to dismiss.
 */
package app.subscription4;

public final class NullPromptState implements PromptState {
	@Override
	public final boolean isDismissed() {
		return false;
	}

	@Override
	public final void dismiss() {
	}
}
