/*
 * Builds the in-house subscribe banner configuration with the star type, a fixed text color and
 * text, and a background picked by the current theme.
 */
package app.subscription;

import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.foundation.android.ZenrolioApplication;

import app.banner.BannerConfiguration;
import banner.InHouseSubscribeBannerType;
import app.theme.ThemeHelper;
import theme.ThemeStore;

public final class SubscribeBannerProvider implements BannerProvider {
    @Override
    public final BannerConfiguration get() {
        // The theme is resolved from the app container's ThemeStore on every call, so after a
        // theme change the next call picks the dark or light background.
        int iconResId = ThemeHelper.resolveTheme(ZenrolioApplication.getInstance().container.resolve(ThemeStore.class)).isDark ? R.drawable.calc_in_house_subscribe_banner_background_dark : R.drawable.calc_in_house_subscribe_banner_background_light;
        return new BannerConfiguration(InHouseSubscribeBannerType.STAR, iconResId, R.color.in_house_subscribe_banner_text_color, R.string.cross_promo_subscribe_banner_text_pro);
    }
}
