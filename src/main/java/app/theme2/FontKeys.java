/*
 * Declares the font keys for theme text styles, each pairing a style name with a default font file
 * or family.
 */
package app.theme2;

import layout.ValueKey;

public final class FontKeys extends ValueKey {

	/**
	 * The constructor only satisfies ValueKey's constructor; the class is used for its static
	 * constants.
	 */
	protected FontKeys() {
		super(null, null);
	}
	
	public static final ValueKey stepsFractionText = new ValueKey("StepsFractionText",  
			"JollyGoodSansCondensed-Fraction.ttf");
	public static final ValueKey historyFontText = new ValueKey("HistoryText",  
			"OsloPlus-Light.ttf");
	public static final ValueKey reminderFontText = new ValueKey("ReminderText",  
			"OsloPlus-Light.ttf");
	/**
	 * This key shares the "ReminderText" style name with reminderFontText but carries the generic
	 * "sans-serif" family instead of a font file.
	 */
	public static final ValueKey reminderFallbackText = new ValueKey("ReminderText",  
			"sans-serif");
	public static final ValueKey memoryFontText = new ValueKey("MemoryText",  
			"OsloPlus-Light.ttf");
	public static final ValueKey currentCalculationFontText = new ValueKey("CurrentCalculationText",  
			"OsloPlus-Light.ttf");
	public static final ValueKey previousCalculationFontText = new ValueKey("PreviousCalculationText", 
			"OsloPlus-Light.ttf");
}
