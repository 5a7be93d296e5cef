package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPriceButtonBinding;

/**
 * A plan's price tile on the prices component: period, price, original price and a progress
 * indicator while the prices load.
 */
public final class PriceButton extends FrameLayout {
    public final ViewPriceButtonBinding binding;

    public PriceButton(Context context) {
        this(context, null);
    }

    public PriceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_price_button, this, true);
        binding = ViewPriceButtonBinding.bind(this);
    }

    /**
     * A running change of the tile's outline between two looks: the width a to b and colour c to
     * d of the stroke, the corner e to f and the fill colour g to h. j holds the values of the
     * current frame.
     */
    public static final class a_2 {
        public float a;
        public float b;
        public int c;
        public int d;
        public float e;
        public float f;
        public int g;
        public int h;
        public final Frame j = new Frame();
    }

    /** The outline values of one animation frame: stroke width a, stroke colour b, corner c, fill colour d. */
    public static final class Frame {
        public float a;
        public int b;
        public float c;
        public int d;
    }
}
