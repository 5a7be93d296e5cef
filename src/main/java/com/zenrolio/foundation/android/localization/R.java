package com.zenrolio.foundation.android.localization;

public final class R {

    public static final class string {
        public static int localization_about = 2131886364;
        public static int localization_continue = 2131886365;
        public static int localization_get = 2131886366;
        public static int localization_get_support = 2131886367;
        public static int localization_more_apps = 2131886368;
        public static int localization_no_internet_description = 2131886369;
        public static int localization_no_internet_title = 2131886370;
        public static int localization_open = 2131886371;
        public static int localization_premium = 2131886372;
        public static int localization_privacy = 2131886373;
        public static int localization_quick_launch = 2131886374;
        public static int localization_rate_app = 2131886375;
        public static int localization_send_feedback = 2131886376;
        public static int localization_settings = 2131886377;
        public static int localization_share = 2131886378;
        public static int localization_share_app = 2131886379;
        public static int localization_sound = 2131886380;
        public static int localization_themes = 2131886381;
        public static int localization_upgrade = 2131886382;
        public static int localization_upgrade_ad_description = 2131886383;
        public static int localization_upgrade_ad_free = 2131886384;
        public static int localization_upgrade_error_cannot_connect_to_store = 2131886385;
        public static int localization_upgrade_short = 2131886386;
        public static int localization_version = 2131886387;
        public static int localization_vibrate = 2131886388;
        public static int promotion_subtitle_support_zenrolio = 2131886507;
        public static int promotion_subtitle_support_simpleinnovation = 2131886508;

        private string() {
        }
    }

    private R() {
    }
}
