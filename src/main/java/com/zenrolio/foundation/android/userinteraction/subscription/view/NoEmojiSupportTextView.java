package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that leaves its text to the platform font instead of EmojiCompat processing. */
public class NoEmojiSupportTextView extends AppCompatTextView {

    public NoEmojiSupportTextView(Context context) {
        this(context, null);
    }

    public NoEmojiSupportTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NoEmojiSupportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEmojiCompatEnabled(false);
    }
}
