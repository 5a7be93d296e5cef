/*
 * Parses a screen size written as "WIDTHxHEIGHT" and stores its width, height and aspect ratio.
 */
package app.theme2;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenFormat {
	public final int width;
	public final int height;
	public final float aspectRatio;

	static {
		new ConcurrentHashMap<String, ScreenFormat>();
	}

	public ScreenFormat(String formatSpec) {
		// For example, "1080x1920" splits into width 1080 and height 1920, giving an aspectRatio
		// of 1080/1920 = 0.5625. Input without an "x" throws ArrayIndexOutOfBoundsException, and
		// non-numeric parts throw NumberFormatException.
		String[] dimensions = formatSpec.split("x");
		int width = Integer.valueOf(dimensions[0]);
		int height = Integer.valueOf(dimensions[1]);
		this.width = width;
		this.height = height;
		// Both values are cast to float first so the division keeps its fraction instead of
		// truncating to 0.
		aspectRatio = (float) this.width / (float) this.height;
	}

	@Override
	public final String toString() {
		return String.format("Format: %dx%d (%f)", width, height, aspectRatio);
	}
}
