/*
 * Shared drawer setup. The constructor creates a full-size drawer layout, and subclasses then call
 * addContent and addBanner to fill it and their root frame. Static helpers add black overlays and
 * turn a target rectangle into margins, and the lifecycle hooks default to doing nothing.
 */
package drawer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import app.ads.views.ControlFactory;
import app.ads.views.EnhancedRelativeLayout;
import app.ads.views.ImageWidget;
import app.ads2.AppComponent;

import app.theme2.ColorKeys;
import app.theme2.ImageKeys;

import layout.Measurable;
import layout.Point2;
import layout.Rect2;
import layout.SizeF2;

public abstract class BaseDrawer {
  public final Context context;
  public final CrossPromotionDrawerLayout drawerLayout;
  public final Measurable host;

  public BaseDrawer(Context context, Measurable host) {
    this.context = context;
    this.host = host;

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);

    drawerLayout = new CrossPromotionDrawerLayout(context);
    drawerLayout.setLayoutParams(layoutParams);
  }

  public static void addOverlay(FrameLayout rootLayout, int x, int y, int width,
                                int height) {
    // The overlay is added when either side is positive, so a strip with positive width and zero
    // height is still added.
    if (width > 0 || height > 0) {
      View overlay = new View(rootLayout.getContext());
      overlay.setBackgroundColor(Color.BLACK);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
      layoutParams.setMargins(x, y, 0, 0);
      rootLayout.addView(overlay, layoutParams);
    }
  }

  /**
   * Sets margins that place a box of the target's size at the target's origin, inside a container
   * of the given size.
   */
  public static void applyInsets(ViewGroup.MarginLayoutParams layoutParams, SizeF2 size,
                                 Rect2 target) {
    Point2 origin = target.origin;
    float x = origin.x;
    float y = origin.y;
    float w = size.width;
    float h = size.height;
    SizeF2 targetSize = target.size;
    float targetWidth = targetSize.width;
    float targetHeight = targetSize.height;
    // Left and top are truncated, while right and bottom round by adding 0.5. Example: size
    // 1080x1920 with a target at (0,100) sized 1080x1700 gives margins 0, 100, 0, 120.
    layoutParams.setMargins((int) x, (int) y, (int) ((w - targetWidth - x) + 0.5f),
            (int) ((h - targetHeight - y) + 0.5f));
  }

  public final void addBanner(FrameLayout rootLayout) {
    // The context must implement AppComponent; otherwise this cast throws ClassCastException.
    AppComponent appComponent = (AppComponent) context;
    ControlFactory settings = appComponent.getSettings();
    // Builds the banner from a background tile plus four border images, then binds its background
    // color.
    ImageWidget banner = settings.createLayeredDrawableView(ImageKeys.appBareBackgroundTile,
            ImageKeys.appBackgroundBorderLeft,
            ImageKeys.appBackgroundBorderTop,
            ImageKeys.appBackgroundBorderRight,
            ImageKeys.appBackgroundBorderBottom);
    settings.bindBackgroundColor(banner, ColorKeys.appBackground);

    rootLayout.addView(banner, new RelativeLayout.LayoutParams(-1, -1));

  }

  public final void addContent(EnhancedRelativeLayout contentLayout) {
    CrossPromotionDrawerLayout drawerLayout = this.drawerLayout;
    // The content view goes in first. A scrollbar-free ScrollView with id drawer_container is then
    // added after it as the drawer panel.
    drawerLayout.addView(contentLayout);
    CrossPromotionDrawerLayout.d_2 layoutParams =
            new CrossPromotionDrawerLayout.d_2(-1, -1, 8388611);
    ScrollView drawer = new ScrollView(context);
    drawer.setVerticalScrollBarEnabled(false);
    drawer.setHorizontalScrollBarEnabled(false);
    drawer.setId(R.id.drawer_container);
    drawer.setLayoutParams(layoutParams);
    drawerLayout.addView(drawer);
    // Drawers start closed, so the content view shows first.
    drawerLayout.closeDrawers();
  }

  public abstract EnhancedRelativeLayout getAdView();

  public abstract FrameLayout getRootLayout();

  /**
   * Lifecycle hooks with empty defaults, for subclasses to override.
   */
  public void onDestroy() {
  }

  public void onHide() {
  }

  public void onShow() {
  }
}
