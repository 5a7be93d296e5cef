/*
 * Names a theme frame and holds its layout entries.
 */
package app.theme2;

public final class ThemeFrame {
	public final ThemeFrameEntry[] layouts;
	public final String name;

	public ThemeFrame(String name, ThemeFrameEntry[] layouts) {
		this.name = name;
		this.layouts = layouts;
	}
	
	@Override
	public final String toString() {
		return "Frame - " + name;
	}
}
