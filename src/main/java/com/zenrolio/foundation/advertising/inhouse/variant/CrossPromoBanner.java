/*
 * Builds a banner that promotes another app, filling an inflated layout with that app's icon,
 * title and description resources. On click it opens a store intent for the promoted app's
 * package, carrying the platform callback URL and a fixed campaign name, and then logs a click
 * event. On show it logs a display event. Both events carry the promoted app's name, resolved in
 * US English. The view is inflated from the base class's context, while navigation and the name
 * lookup always use the activity.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import compat.ActivityHelper;

import platform.PlatformHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.UsageLogger;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import locale.LocaleInfo;

import store.CrossPromoIntents;

import navigation.AppStoreNavigator;

import java.util.Locale;

public class CrossPromoBanner extends InHouseAdVariant {
    /**
     * Passed as the campaign name to the store intent builder on every click.
     */
    private static final String CAMPAIGN_NAME = "CrossPromoBanner";

    /**
     * Supplies the three view resources, plus zenrolioApp, whose package name and name resource
     * drive onClick and onShow.
     */
    private final CrossPromoBannerApp appToPromote;

    /**
     * A null fixedContext makes the base class fall back to the activity for inflating the view.
     */
    public CrossPromoBanner(Activity activity, CrossPromoBannerApp appToPromote) {
        this(activity, null, appToPromote);
    }

    public CrossPromoBanner(Activity activity, Context fixedContext, CrossPromoBannerApp appToPromote) {
        super(activity, fixedContext);
        this.appToPromote = appToPromote;
    }

    @Override
    public View createView(ViewGroup parent, View.OnClickListener clickListener) {
        // Passing parent with attachToRoot false sizes the layout for the parent, but the caller
        // must still add the returned view itself.
        View banner = LayoutInflater.from(context).inflate(R.layout.in_house_banner_layout, parent, false);
        ((ImageView) banner.findViewById(R.id.in_house_icon)).setImageResource(appToPromote.iconResId);
        ((TextView) banner.findViewById(R.id.in_house_title)).setText(appToPromote.titleResId);
        ((TextView) banner.findViewById(R.id.in_house_description)).setText(appToPromote.descriptionResId);
        // The same listener goes on the install button and on the whole banner, so a tap on either
        // reaches one handler.
        banner.findViewById(R.id.in_house_install_button).setOnClickListener(clickListener);
        banner.setOnClickListener(clickListener);
        return banner;
    }

    @Override
    public void onClick() {
        final AppStoreNavigator.Action action = AppStoreNavigator.Action.GoToAppStore;
        AppStoreNavigator.onNavigate();
        String callbackUrl = PlatformHelper.getCallbackUrl(activity);
        Intent intent = CrossPromoIntents.Companion.createIntent(activity, appToPromote.zenrolioApp.packageName, callbackUrl, CAMPAIGN_NAME);
        // The flag starts the store activity in a new task rather than in the caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityHelper.startActivity(activity, intent);

        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        LocaleInfo.getInstance();
        // The promoted app's name is logged in English, whatever the device locale
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        // Copying the configuration leaves the activity's own resources untouched; only the
        // derived context resolves nameResId against the US locale.
        String appName = activity.createConfigurationContext(configuration).getResources()
                .getString(appToPromote.zenrolioApp.nameResId);
        // Logged only after startActivity has returned.
        logger.trackEvent(InHouseEvents.createPromoBannerClickEvent(appName));
    }

    @Override
    public void onShow() {
        // Uses the same US-locale name lookup as onClick; only the event differs.
        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        LocaleInfo.getInstance();
        // The promoted app's name is logged in English, whatever the device locale
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        String appName = activity.createConfigurationContext(configuration).getResources()
                .getString(appToPromote.zenrolioApp.nameResId);
        logger.trackEvent(InHouseEvents.createPromoBannerDisplayEvent(appName));
    }
}
