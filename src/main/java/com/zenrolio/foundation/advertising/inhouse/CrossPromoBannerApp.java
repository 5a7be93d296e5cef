/*
 * Lists the apps the in-house banner can promote, each tied to its cross-promotion app, a banner
 * icon, a description resource and a priority group. The title resource is not passed in but taken
 * from the cross-promotion app's name resource, so the title always matches the promoted store
 * app. InHouseAdProvider can exclude any of these constants.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

/**
 * Apps that the in-house banner can promote: the store app, its banner icon, title and description, and the
 * priority group it is promoted in.
 */
public enum CrossPromoBannerApp {
    FRACTION(CrossPromotionApp.FRACTION, R.drawable.in_house_icon_fraction,
            R.string.in_house_description_fraction, InHouseAppPriority.High),
    PERIOD_CALENDAR(CrossPromotionApp.PERIOD_CALENDAR, R.drawable.in_house_icon_period_calendar,
            R.string.in_house_description_period_calendar, InHouseAppPriority.High),
    FLASHLIGHT(CrossPromotionApp.FLASHLIGHT, R.drawable.in_house_icon_flashlight,
            R.string.in_house_description_flashlight, InHouseAppPriority.Medium),
    TIMER(CrossPromotionApp.TIMER, R.drawable.in_house_icon_timer,
            R.string.in_house_description_timer, InHouseAppPriority.Medium),
    EGG_TIMER(CrossPromotionApp.EGG_TIMER, R.drawable.in_house_icon_egg_timer,
            R.string.in_house_description_egg_timer, InHouseAppPriority.Low),
    STEAK_TIMER(CrossPromotionApp.STEAK_TIMER, R.drawable.in_house_icon_steak_timer,
            R.string.in_house_description_steak_timer, InHouseAppPriority.Low),
    PDF_SCANNER(CrossPromotionApp.PDF_SCANNER, R.drawable.in_house_icon_pdf_scanner,
            R.string.in_house_description_pdf_scanner, InHouseAppPriority.High);

    public final CrossPromotionApp zenrolioApp;
    public final int iconResId;
    public final int titleResId;
    public final int descriptionResId;
    public final InHouseAppPriority priority;

    /**
     * The arguments are app, icon, description and priority, with no title argument, so a new
     * constant needs only these four values.
     */
    CrossPromoBannerApp(CrossPromotionApp zenrolioApp, int iconResId, int descriptionResId, InHouseAppPriority priority) {
        this.zenrolioApp = zenrolioApp;
        this.iconResId = iconResId;
        // Derived rather than passed, for example FRACTION gets CrossPromotionApp.FRACTION's
        // nameResId.
        this.titleResId = zenrolioApp.nameResId;
        this.descriptionResId = descriptionResId;
        this.priority = priority;
    }

    public InHouseAppPriority getPriority() {
        return priority;
    }

    public CrossPromotionApp getZenrolioApp() {
        return zenrolioApp;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }
}
