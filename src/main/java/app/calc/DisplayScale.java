package app.calc;

/**
 * The width and height of the display, scaled against one of two reference sizes depending on orientation.
 */
public final class DisplayScale {

	public final float width;
	public final float height;
	public final boolean landscape;

	public DisplayScale(float width, float height, boolean forceLandscape) {
		this.width = width;
		this.height = height;
		this.landscape = forceLandscape;
	}

	/**
	 * Scales in proportion to a reference height of 89 in landscape or 126 in portrait, truncating
	 * toward zero. With a portrait height of 252, scaleHeight(10) returns 20.
	 */
	public int scaleHeight(int official) {
		int reference;
		if (landscape) reference = 89;
		else reference = 126;
		return (int) ((float) official * (height / (float) reference));
	}

	/**
	 * Uses a reference width of 649 in landscape or 331 in portrait.
	 */
	public int scaleWidth(int official) {
		int reference;
		if (landscape) reference = 649;
		else reference = 331;
		return (int) ((float) official * (width / (float) reference));
	}
}
