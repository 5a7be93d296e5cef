/*
 * Builds a drawer screen whose root frame holds an ad container with a banner slot, a black bottom
 * strip and the drawer layout stacked inside it, and sizes them from the measured ad area. The
 * constructor creates the views and measures adSize once. layoutChildren then moves the subclass's
 * ad view into adContainer, lets attachBanner add extra content, restacks the strip and drawer
 * above it, and splits the frame height into ad, strip and remaining drawer space. Subclasses
 * supply the ad view, its height and its layout params, and may react to the chosen size via
 * onAdSizeChanged.
 */
package app.ads.views;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import analytics.UsageLogger;
import app.calculator4.ConfigActionHandler;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import drawer.BaseDrawer;
import layout.Measurable;
import layout.Point2;
import layout.Rect2;
import layout.SizeF2;
import viewsupport.ViewHelper;
import viewsupport.ViewState;

import java.util.WeakHashMap;

public abstract class BaseDrawerAdLayout extends BaseDrawer {

    public final FrameLayout rootLayout;
    public final EnhancedRelativeLayout contentView;
    public final FrameLayout adContainer;
    public final FrameLayout bottomPanel;
    /**
     * Measured once in the constructor from the Measurable passed in; layoutChildren and both
     * inset calls reuse this value, so later changes to the measurable are not seen.
     */
    public final SizeF2 adSize;

    public BaseDrawerAdLayout(Context context, Measurable ads, UsageLogger logger) {
        super(context, ads);
        contentView = new EnhancedRelativeLayout(context, logger);
        // Match-parent in both directions (-1); the same params object is read below for its
        // margins and width when placing the overlays.
        ViewGroup.MarginLayoutParams layoutParams = new CrossPromotionDrawerLayout.LayoutParams(-1, -1);
        contentView.setLayoutParams(layoutParams);
        addContent(contentView);

        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        adContainer = new FrameLayout(context);
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        bottomPanel = new FrameLayout(context);
        bottomPanel.setBackgroundColor(0xFF000000);

        adSize = ads.measureSize();
        // Adding 0.5 before the int cast rounds to the nearest whole pixel for non-negative sizes,
        // e.g. 319.6 becomes 320 and 319.4 becomes 319.
        int adWidth = (int) (adSize.width + 0.5F);
        int adHeight = (int) (adSize.height + 0.5F);

        addOverlay(adContainer, 0, 0, layoutParams.leftMargin, adHeight);
        addOverlay(adContainer, layoutParams.leftMargin + layoutParams.width, 0, layoutParams.rightMargin, adHeight);
        addOverlay(adContainer, 0, layoutParams.topMargin + layoutParams.height, adWidth, layoutParams.topMargin);

        addBanner(rootLayout);

        rootLayout.addView(adContainer);
        ConfigActionHandler handler = new ConfigActionHandler(4);
        WeakHashMap<View, ViewState> viewStates = ViewHelper.viewStates;
        ViewHelper.Impl.setListener(adContainer, handler);
    }

    @Override
    public final FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final EnhancedRelativeLayout getAdView() {
        return contentView;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Hook called by layoutChildren after the ad view is added and before the strip and drawer are
     * restacked; the default adds nothing.
     */
    public void attachBanner(FrameLayout container) {
    }

    public final void layoutChildren() {
        View adView = getAdView2();

        // A view can have only one parent, so the ad view is detached from any previous parent
        // first; addView would throw IllegalStateException otherwise.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentG = (ViewGroup) parent;
            parentG.removeView(adView);
        }

        FrameLayout container = adContainer;
        container.addView(adView);
        attachBanner(container);

        View bottomBar = bottomPanel;
        // Removing and re-adding puts the strip and then the drawer at the end of the child list,
        // so they draw above the ad view and anything attachBanner added.
        container.removeView(bottomBar);
        container.addView(bottomBar);
        View drawerLayout = this.drawerLayout;
        container.removeView(drawerLayout);
        container.addView(drawerLayout);

        Rect2 adFrame;
        // Build.MODEL is compared exactly, so any other model string takes the full adSize.
        if (Build.MODEL.equals("Kindle Fire")) {
            // Kindle Fire gets 24 units less height
            SizeF2 kindleAdSize = new SizeF2(adSize.width, adSize.height - 24.0f);
            adFrame = new Rect2(Point2.ZERO, kindleAdSize);
        }
        else {
            adFrame = new Rect2(Point2.ZERO, adSize);
        }

        SizeF2 size2 = adFrame.size;
        onAdSizeChanged(size2);
        // The subclass picks the ad height from the frame width truncated to an int.
        int adHeight = getAdHeight((int) size2.width);
        setAdLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));

        int bottomBarHeight = (int) host.measureWidth(1.0F);
        bottomBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBarHeight));
        // The strip's expected frame starts right below the ad, at origin y plus adHeight, across
        // the full frame width.
        Rect2 expected = new Rect2(
                adFrame.origin.x,
                adFrame.origin.y + adHeight,
                adFrame.size.width,
                bottomBarHeight);
        BaseDrawer.applyInsets((FrameLayout.LayoutParams) bottomBar.getLayoutParams(), adSize, expected);

        // The drawer gets whatever height is left, e.g. a 600-high frame with a 50 ad and a 2
        // strip leaves 548, starting at y 52; if ad plus strip exceed the frame height, the value
        // goes negative.
        float remainingHeight = size2.height - adHeight - bottomBarHeight;
        expected = new Rect2(
                adFrame.origin.x,
                adFrame.origin.y + adHeight + bottomBarHeight,
                adFrame.size.width,
                remainingHeight);
        BaseDrawer.applyInsets((ViewGroup.MarginLayoutParams) drawerLayout.getLayoutParams(), adSize, expected);
    }

    public abstract View getAdView2();

    public abstract int getAdHeight(int i);

    /**
     * Called by layoutChildren with the chosen frame size before getAdHeight is read; the default
     * ignores it.
     */
    public void onAdSizeChanged(SizeF2 adSize) {
    }

    public abstract void setAdLayoutParams(FrameLayout.LayoutParams params);
}
