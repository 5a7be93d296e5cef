/*
 * The frame forwards text, enabled state and click listeners to the inner button, which it adds at
 * full width. It keeps the colour configuration in a property delegate whose getter and setter
 * both go through the shared property metadata.
 */
package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import app.dialogs.ActionClickListener;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The redistribution button: a frame holding a material button. Clicks on the inner button reach the
 * listener with this view, and the colour configuration is reapplied on every assignment.
 */
public class RedistButton extends FrameLayout {

    /**
     * Metadata of the delegated configuration property, passed to the delegate's getValue and
     * setValue; its single entry names the property and its getter signature.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RedistButton.class, "configuration",
                    "getConfiguration()Lcom/zenrolio/foundation/android/components/RedistButton$InHouseConfiguration;", 0))
    };

    /** Colours of the button: its fill and its text. */
    public static final class InHouseConfiguration {
        public final ColorStateList backgroundColor;
        public final ColorStateList textColor;

        public InHouseConfiguration(ColorStateList backgroundColor, ColorStateList textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }
    }

    private final MaterialButton button;
    private final ColorChangeObserver configuration;

    public RedistButton(Context context) {
        this(context, null);
    }

    public RedistButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedistButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        button = new MaterialButton(context);
        button.setAllCaps(false);
        // Index 0 of the result is enabled and index 1 is text, following the order of the
        // requested attributes; a missing enabled defaults to true.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled, android.R.attr.text}, defStyleAttr, 0);
        button.setText(a.getText(1));
        // The button must exist before this call, since the overridden setEnabled also updates it.
        setEnabled(a.getBoolean(0, true));
        // Returns the typed array for reuse; nothing reads it afterwards.
        a.recycle();
        addView(button, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Starts from the button's own tint and text colours, so getConfiguration returns the
        // defaults before any assignment.
        configuration = new ColorChangeObserver(
                new InHouseConfiguration(button.getBackgroundTintList(), button.getTextColors()), this);
    }

    /**
     * A null colour leaves the button's current one; for example, a configuration with only a text
     * colour keeps the existing tint.
     */
    public static void applyConfiguration(RedistButton view, InHouseConfiguration configuration) {
        if (configuration.backgroundColor != null) {
            view.button.setBackgroundTintList(configuration.backgroundColor);
        }
        if (configuration.textColor != null) {
            view.button.setTextColor(configuration.textColor);
        }
    }

    public InHouseConfiguration getConfiguration() {
        return configuration.getValue(this, $$delegatedProperties[0]);
    }

    public void setConfiguration(InHouseConfiguration value) {
        configuration.setValue(this, $$delegatedProperties[0], value);
    }

    public CharSequence getText() {
        return button.getText();
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setText(int resId) {
        button.setText(resId);
    }

    /**
     * Keeps the frame and the inner button in the same state, because the inner button is the one
     * that handles clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(new ActionClickListener(4, listener, this));
    }
}
