/*
 * Picks the drawer an ad slot shows: the plain ad drawer when subscriptions are off, otherwise a
 * subscription banner layout whose ad view gets the app's ad background image. Support actions,
 * the initializable and the activity come from the container given at construction, while the
 * drawer views come from the activator passed to createInstance.
 */
package app.ads.config;

import android.app.Activity;

import app.ads.views.BaseDrawerAdLayout;
import app.ads.views.SubscriptionBannerLayout;
import app.ads.views.ViewNode;

import app.container.ManagedContainer;

import app.lifecycle.Initializable;

import app.support.SupportActions;

import app.theme2.ImageKeys;

import app.ads2.AppComponent;

import container.Resolver;

import drawer.AdDrawer;
import drawer.BaseDrawer;

import services.ContainerProvider;

public final class AdProvider implements Resolver<BaseDrawer> {
    public final ManagedContainer container;

    public AdProvider(AppAdMobConfiguration appAdMobConfiguration, ManagedContainer managedContainer) {
        this.container = managedContainer;
    }

    @Override
    public final BaseDrawer createInstance(ManagedContainer.ContainerActivator activator) {
        ContainerProvider containerProvider = this.container.activator;
        if (!containerProvider.resolve(SupportActions.class).isSubscriptionEnabled()) {
            return activator.getService(AdDrawer.class);
        }
        containerProvider.resolve(Initializable.class).start();
        // The resolved activity must be an AppComponent for the cast on the next line, or it
        // throws ClassCastException.
        BaseDrawerAdLayout subscriptionBannerLayout = activator.getService(SubscriptionBannerLayout.class);
        ((AppComponent) containerProvider.resolve(Activity.class)).getSettings().bindBackgroundImage(new ViewNode(subscriptionBannerLayout.getAdView2()), ImageKeys.adBackground);
        return subscriptionBannerLayout;
    }
}
