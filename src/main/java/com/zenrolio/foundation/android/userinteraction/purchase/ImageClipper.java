package com.zenrolio.foundation.android.userinteraction.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that clips the images it holds to its own bounds, so a large header image does not overflow. */
public class ImageClipper extends FrameLayout {

    public ImageClipper(Context context) {
        this(context, null);
    }

    public ImageClipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
        setClipToPadding(true);
        setClipToOutline(true);
    }
}
