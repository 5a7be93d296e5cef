/*
 * Builds a full-screen drawer screen. An ad-capable content view fills the drawer layout, and a
 * root frame stacks a background banner beneath a container holding that drawer layout.
 */
package drawer;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import analytics.UsageLogger;

import app.ads.views.EnhancedRelativeLayout;
import app.calculator4.ConfigActionHandler;

import layout.Measurable;


import androidx.core.view.ViewCompat;

public final class AdDrawer extends BaseDrawer {
  public final EnhancedRelativeLayout adView;
  public final FrameLayout rootLayout;

  public AdDrawer(Activity activity, Measurable host, UsageLogger usageLogger) {
    super(activity, host);

    adView = new EnhancedRelativeLayout(activity, usageLogger);
    // -1 is MATCH_PARENT, so the content fills the drawer layout in both directions.
    adView.setLayoutParams(new CrossPromotionDrawerLayout.d_2(-1, -1));
    addContent(adView);

    // The root frame is the view returned by getRootLayout. The drawer layout itself sits one
    // level down, inside its own container.
    FrameLayout rootLayout = new FrameLayout(activity);
    rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

    FrameLayout drawer = new FrameLayout(activity);
    drawer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    drawer.addView(drawerLayout);

    // The banner is added before the drawer container, so FrameLayout draws it underneath.
    addBanner(rootLayout);
    rootLayout.addView(drawer);

    // Attach the handler to the drawer container.
    ConfigActionHandler handler = new ConfigActionHandler(4);
    ViewCompat.setOnApplyWindowInsetsListener(drawer, handler);

    this.rootLayout = rootLayout;
  }

  @Override
  public final FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public final EnhancedRelativeLayout getAdView() {
    return adView;
  }
}
