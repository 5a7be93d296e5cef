/*
 * Defines a banner provider that can also build its own view, plus a do-nothing default. NONE
 * never asks for a delay before loading and returns null for the view and for both banner
 * configurations, so callers holding it must cope with null results.
 */
package com.zenrolio.foundation.android.advertising.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.banner.BannerConfiguration;
import app.banner.BannerProvider;
import app.banner.UpgradeBannerConfiguration;

public interface BannerFactory extends BannerProvider {

    public static final class Defaults {
        public static final BannerFactory NONE = new BannerFactory() {
            @Override
            public boolean shouldDelayBeforeLoading() {
                return false;
            }

            @Override
            public View createView(Activity activity, Context context, ViewGroup containerViewGroup) {
                return null;
            }

            @Override
            public BannerConfiguration getSubscriptionBannerConfiguration() {
                return null;
            }

            @Override
            public UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                return null;
            }
        };
    }

    /**
     * Takes both the host activity and a separate context, along with the container the view is
     * meant for; NONE returns null here.
     */
    View createView(Activity host, Context context, ViewGroup containerViewGroup);
}
