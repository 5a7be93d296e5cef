package com.zenrolio.foundation.android.advertising.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.calculator4.DispatchClickListener;

/** Debug overlay of the banner container showing the banner's state; a tap hides it. */
public class InHouseStatusView extends AppCompatTextView {

    public enum Status {
        REQUESTING,
        SHOWING,
        FAILED
    }

    public InHouseStatusView(Context context) {
        this(context, null);
    }

    public InHouseStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        setTextSize(10f);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
        setOnClickListener(new DispatchClickListener(this, 8));
    }

    /** Shows the status and, when given, the provider or detail next to it. */
    public void setStatus(Status status, String detail) {
        setText(detail == null ? status.name() : status.name() + ": " + detail);
    }
}
