package subscription.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Views of the paywall body. */
public final class SubscriptionContentView {
    private SubscriptionContentView() {
    }

    /** The frame the paywall content sits in; the window's top inset goes into its padding. */
    public static class Container extends FrameLayout {
        public Container(Context context) {
            super(context);
        }

        public Container(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
