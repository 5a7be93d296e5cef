/*
 * Defines the style keys for theme images, one static constant per image name, created once when
 * the class loads.
 */
package app.theme2;

import layout.StyleKey;

public final class ImageKeys extends StyleKey {

	/**
	 * The constructor only satisfies StyleKey's constructor; the class is used for its static
	 * constants.
	 */
	protected ImageKeys() {
		super(null, false);
	}

	/**
	 * Keys for menu, display, title, divider and background images are created through
	 * StyleKey.of.
	 */
	public static final StyleKey menuButton = StyleKey.of("menu_button");
	public static final StyleKey menuHeader = StyleKey.of("menu_header");
	public static final StyleKey calculatorLandscapeDisplay = StyleKey
			.of("calculator_landscape_display");
	public static final StyleKey calculatorPortraitDisplay = StyleKey
			.of("calculator_portrait_display");
	public static final StyleKey calculatorPortraitDisplayDivider = StyleKey
			.of("calculator_portrait_display_divider");
	public static final StyleKey calculatorDisplayLine = StyleKey
			.of("calculator_display_line");
	public static final StyleKey appTitle = StyleKey.of("app_title");
	public static final StyleKey listDivider = StyleKey.of("list_divider");
	public static final StyleKey precisionBackground = StyleKey
			.of("precision_background");
	public static final StyleKey appBareBackgroundTile = StyleKey
			.of("app_bare_background_tile");
	/**
	 * The four border keys cover the left, top, right and bottom edges of the app background.
	 */
	public static final StyleKey appBackgroundBorderLeft = StyleKey
			.of("app_background_border_left");
	public static final StyleKey appBackgroundBorderTop = StyleKey
			.of("app_background_border_top");
	public static final StyleKey appBackgroundBorderRight = StyleKey
			.of("app_background_border_right");
	public static final StyleKey appBackgroundBorderBottom = StyleKey
			.of("app_background_border_bottom");
	public static final StyleKey historyDisplayLandscapeHeader = StyleKey
			.of("history_display_landscape_header");
	public static final StyleKey historyDisplayLandscapeBody = StyleKey
			.of("history_display_landscape_body");
	public static final StyleKey historyBottomBorder = StyleKey
			.of("history_bottom_border");
	public static final StyleKey historyDisplayPortraitHeader = StyleKey
			.of("history_display_portrait_header");
	public static final StyleKey historyDisplayPortraitMidsection = StyleKey
			.of("history_display_portrait_midsection");
	public static final StyleKey historyDisplayPortraitFooter = StyleKey
			.of("history_display_portrait_footer");
	public static final StyleKey openStepsButton = StyleKey
			.of("open_steps_button");
	public static final StyleKey appTitlePro = StyleKey.of("app_title_pro");
	/**
	 * The help page, ad background and theme preview keys are created through StyleKey.ofNoCache
	 * instead of StyleKey.of.
	 */
	public static final StyleKey helpImage1 = StyleKey.ofNoCache("help_image_1");
	public static final StyleKey helpText1 = StyleKey.ofNoCache("help_text_1");
	public static final StyleKey helpText2 = StyleKey.ofNoCache("help_text_2");
	public static final StyleKey helpText3 = StyleKey.ofNoCache("help_text_3");
	public static final StyleKey helpPageBackground = StyleKey.ofNoCache("help_page_background");
	public static final StyleKey adBackground = StyleKey.ofNoCache("ad_background");
	public static final StyleKey themePlusLight = StyleKey.ofNoCache("theme_plus_light");
	public static final StyleKey themePlusDark = StyleKey.ofNoCache("theme_plus_dark");
	public static final StyleKey themeMaterialLight = StyleKey.ofNoCache("theme_material_light");
	public static final StyleKey themeMaterialDark = StyleKey.ofNoCache("theme_material_dark");

	/**
	 * Keys for history group item borders, one per position in a group: no group, top, inside and
	 * bottom, plus the comment icon and label backgrounds.
	 */
	public static final StyleKey historyGroupItemNoGroupRoundedBorder = StyleKey.of("history_group_item_no_group_rounded_border");
	public static final StyleKey historyGroupItemTopRoundedBorder = StyleKey.of("history_group_item_top_rounded_border");
	public static final StyleKey historyGroupItemInsideRoundedBorder = StyleKey.of("history_group_item_inside_rounded_border");
	public static final StyleKey historyGroupItemBottomRoundedBorder = StyleKey.of("history_group_item_bottom_rounded_border");
	public static final StyleKey historyGroupItemIcCommentBackground = StyleKey.of("history_group_item_ic_comment_background");
	public static final StyleKey historyGroupItemLabelCommentBackground = StyleKey.of("history_group_item_label_comment_background");
}
