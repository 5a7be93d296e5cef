/*
 * Holds a theme's display label.
 */
package app.theme2;

public final class ThemeLabel {
	public final String label;

	public ThemeLabel(boolean isTest, String customLabel, String label) {
		this.label = label;
	}
}
