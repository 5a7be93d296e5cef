/*
 * Text view for drawer items that reads an applyDeferredOnClick attribute and an icon scale from
 * XML. When the attribute is set, it wraps each non-null click listener in a
 * DialogActionClickListener before installing it. A static helper finds the nearest ancestor that
 * is a ClickBinder.
 */
package com.zenrolio.foundation.android.components.drawer;

import app.dialogs.DialogActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.R;

import ui.drawer.ClickBinder;
import ui.drawer.DrawableScaler;

public class DrawerTextItem extends AppCompatTextView {
    public final boolean applyDeferredOnClick;
    public static final int NO_FLAGS = 0;

    /**
     * Walks up the parents recursively without checking the view itself. Returns null once a
     * parent is missing or is not a View, before any ClickBinder is found.
     */
    public static View findNearestContainer(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return null;
        }
        return !(parent instanceof ClickBinder) ?
                findNearestContainer((View) parent) : (View) parent;
    }

    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(
                attributeSet, R.styleable.DrawerTextItem, defStyleAttr, 0);
        this.applyDeferredOnClick = styledAttributes.getBoolean(
                R.styleable.DrawerTextItem_applyDeferredOnClick, false);
        DrawableScaler.applyIconScale(this, attributeSet);
        // Recycled once reading is done; the TypedArray must not be used after this point.
        styledAttributes.recycle();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A null listener is passed through unwrapped, which clears the click handler.
        if (l == null) {
            l = null;
        } else if (this.applyDeferredOnClick) {
            l = new DialogActionClickListener(2, this, l);
        }
        super.setOnClickListener(l);
    }
}
