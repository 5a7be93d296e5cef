package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer layout of the main screen, whose start drawer holds the cross-promotion content. */
public class CrossPromotionDrawerLayout extends DrawerLayout {

    public static final int[] ATTRS = {android.R.attr.layout_gravity};

    /** The insets last applied to this layout, and whether they have a top (status bar) part. */
    public WindowInsets windowInsets;
    public boolean hasTopInset;
    /** Set once children got a cancel event for the current drawer peek. */
    public boolean touchCanceled;

    public CrossPromotionDrawerLayout(Context context) {
        super(context);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Opens or closes the start drawer, with animation. */
    public void setOpen(boolean open) {
        if (open) {
            open();
        } else {
            close();
        }
    }

    /** The lock mode of the given drawer (0 unlocked). */
    public int getLockMode(View drawerView) {
        return getDrawerLockMode(drawerView);
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /** The drawer child whose absolute horizontal gravity matches the given (relative) gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int absHorizontalGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = GravityCompat.getAbsoluteGravity(
                    ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity,
                    ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childGravity == absHorizontalGravity) {
                return child;
            }
        }
        return null;
    }

    public View findDrawer(int gravity) {
        return findDrawerWithGravity(gravity);
    }

    /** Closes every drawer; with peekingOnly nothing is closed, since only a real drag opens one here. */
    public void closeDrawers(boolean peekingOnly) {
        if (!peekingOnly) {
            closeDrawers();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    /** Layout parameters of a child; isPeeking marks a drawer slid out by an edge peek. */
    public static class LayoutParams extends DrawerLayout.LayoutParams {
        public boolean isPeeking;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            isPeeking = source.isPeeking;
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** The layout parameters under their shrunk name. */
    public static class d_2 extends LayoutParams {
        public d_2(int width, int height) {
            super(width, height);
        }

        public d_2(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    /** Drag state of one edge: its helper, its gravity and the layout it belongs to. */
    public static final class ViewDragCallback {
        public final CrossPromotionDrawerLayout outer;
        public final int gravity;
        public ViewDragHelper dragHelper;

        public ViewDragCallback(CrossPromotionDrawerLayout outer, int gravity) {
            this.outer = outer;
            this.gravity = gravity;
        }
    }
}
