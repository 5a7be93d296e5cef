/*
 * Tracks whether a prompt is dismissed and lets callers dismiss it.
 */
package app.subscription4;

public interface PromptState {
	boolean isDismissed();
	void dismiss();
}
