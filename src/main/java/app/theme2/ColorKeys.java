/*
 * Holds the color keys that themes resolve colors by. Each key is a static constant created once
 * when the class loads, keyed by a snake_case name.
 */
package app.theme2;

import layout.ColorRef;

public final class ColorKeys extends ColorRef {

	/**
	 * Most keys are created through ColorRef.parse from their name string.
	 */
	public static final ColorRef appBackground = ColorRef.parse("app_background");
	public static final ColorRef reminderText = ColorRef.parse("reminder_text");
	public static final ColorRef memoryText = ColorRef.parse("memory_text");
	public static final ColorRef currentCalculationText = ColorRef.parse("current_calculation_text");
	public static final ColorRef previousCalculationText = ColorRef.parse("previous_calculation_text");
	public static final ColorRef menuBackground = ColorRef.parse("menu_background");
	public static final ColorRef menuText = ColorRef.parse("menu_text");
	public static final ColorRef menuItemImage = ColorRef.parse("menu_item_image");
	public static final ColorRef menuMoreAppsBackground = ColorRef.parse("menu_more_apps_background");
	public static final ColorRef menuMoreAppsTitle = ColorRef.parse("menu_more_apps_title");
	public static final ColorRef historyText = ColorRef.parse("history_text");
	public static final ColorRef historyOperationText = ColorRef.parse("history_operation_text");
	public static final ColorRef historyResultText = ColorRef.parse("history_result_text");
	public static final ColorRef historyDivider = ColorRef.parse("history_divider");
	public static final ColorRef historyDateText = ColorRef.parse("history_date_text");
	public static final ColorRef historyCommentText = ColorRef.parse("history_comment_text");
	public static final ColorRef historyCommentUnderline = ColorRef.parse("history_comment_underline");
	public static final ColorRef historyCommentIcon = ColorRef.parse("history_comment_icon");
	public static final ColorRef historyBackgroundRipple = ColorRef
			.parse("history_background_ripple");
	public static final ColorRef proItemColor1 = ColorRef.parse("pro_item_color_1");
	public static final ColorRef proItemColor2 = ColorRef.parse("pro_item_color_2");
	/**
	 * The two display ripple keys are built with the ColorRef constructor directly, passing false,
	 * instead of going through parse like the keys above.
	 */
	public static final ColorRef displayRippleColorLight = new ColorRef("display_ripple_color_light", false);
	public static final ColorRef displayRippleColorDark = new ColorRef("display_ripple_color_dark", false);
}
