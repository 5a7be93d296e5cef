/*
 * Builds a subscription banner from the provider's subscription configuration. The configuration
 * sets the background, the text and its color, and a banner type that picks a small icon and a
 * large image. The text is set in a medium-weight typeface from FontManager. A click starts the
 * subscription purchase on the activity, tagged "SubscriptionBanner", and then logs a click event.
 * Showing the banner logs a display event.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import compat.ActivityHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.UsageLogger;

import app.banner.BannerConfiguration;
import app.banner.BannerProvider;
import banner.InHouseSubscribeBannerType;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import typeface.FontManager;

import subscription.SubscriptionService;

import ui.font.FontWeight;

public class SubscriptionBanner extends InHouseAdVariant {

    private final BannerProvider inHouseConfiguration;

    public SubscriptionBanner(Activity activity, BannerProvider inHouseConfiguration) {
        this(activity, null, inHouseConfiguration);
    }

    public SubscriptionBanner(Activity activity, Context fixedContext, BannerProvider inHouseConfiguration) {
        super(activity, fixedContext);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public View createView(ViewGroup parent, View.OnClickListener clickListener) {
        // Fetched anew on each createView call, so every view reflects the provider's current
        // configuration.
        BannerConfiguration bannerConfig = this.inHouseConfiguration.getSubscriptionBannerConfiguration();
        View banner = LayoutInflater.from(this.context).inflate(R.layout.in_house_subscription_layout, parent, false);
        banner.setBackgroundResource(bannerConfig.backgroundResId);
        // Only the root view gets the listener here, so a tap anywhere on the banner is routed to
        // it.
        banner.setOnClickListener(clickListener);

        ImageView bannerIcon = banner.findViewById(R.id.icon);
        // The small icon depends only on the configured type.
        bannerIcon.setImageResource(this.getIconResId(bannerConfig.type));

        ImageView bannerIconBig = banner.findViewById(R.id.icon_big);
        // The large image also depends on the type; see getBigIconResId for the mapping.
        bannerIconBig.setImageResource(this.getBigIconResId(bannerConfig.type));

        TextView banerText = banner.findViewById(R.id.text);
        banerText.setText(bannerConfig.text);
        // textColorResId is a color resource id, resolved to an actual color through context's
        // resources before it is applied.
        banerText.setTextColor(this.context.getResources().getColor(bannerConfig.textColorResId));

        Context context = this.context;
        int weight = FontWeight.Medium.value;
        // The check throws IllegalArgumentException if context is null, before any font work
        // starts.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // The medium weight is checked against the bounds 1 and 1000 that are passed to
        // checkArgumentInRange.
        ActivityHelper.checkArgumentInRange(weight, 1, "weight", 1000);
        // Derives the typeface from Typeface.DEFAULT at the medium weight, then applies it to the
        // banner text.
        Typeface customTypefase = FontManager.provider.createTypeface(context, Typeface.DEFAULT, weight, false);
        banerText.setTypeface(customTypefase);

        return banner;
    }

    /**
     * Only CROWN maps to the crown background image; STAR, DIAMOND and any other value get the
     * star image. A null type throws NullPointerException at the switch.
     */
    private int getBigIconResId(InHouseSubscribeBannerType type) {
        int resId;
        switch (type) {
            case STAR:
                resId = R.drawable.subscription_banner_background_image_star;
                break;
            case CROWN:
                resId = R.drawable.subscription_banner_background_image_crown;
                break;
            case DIAMOND:
                resId = R.drawable.subscription_banner_background_image_star;
                break;
            default:
                resId = R.drawable.subscription_banner_background_image_star;
                break;
        }

        return resId;
    }

    /**
     * STAR, CROWN and DIAMOND each get their own icon, and any other value falls back to the star
     * icon. A null type throws NullPointerException at the switch.
     */
    private int getIconResId(InHouseSubscribeBannerType type) {
        int resId;
        switch (type) {
            case STAR:
                resId = R.drawable.ic_subscription_banner_star;
                break;
            case CROWN:
                resId = R.drawable.ic_subscription_banner_crown;
                break;
            case DIAMOND:
                resId = R.drawable.ic_subscription_banner_diamond;
                break;
            default:
                resId = R.drawable.ic_subscription_banner_star;
                break;
        }

        return resId;
    }

    @Override
    public void onClick() {
        SubscriptionService subscriptionService = SubscriptionService.SubscriptionServiceFactory.getInstance();
        // The string names this banner as the source of the subscription launch.
        subscriptionService.purchaseLauncher.launchSubscription(activity, "SubscriptionBanner");

        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        // Logged only after launchSubscription has returned.
        logger.trackEvent(InHouseEvents.createSubscribeBannerClickEvent());
    }

    @Override
    public void onShow() {
        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        logger.trackEvent(InHouseEvents.createSubscribeBannerDisplayEvent());
    }
}
