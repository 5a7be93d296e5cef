package promotion;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

public final class InsetIconDrawable extends InsetDrawable {
    public final int inset;

    /**
     * The insets are horizontal only, with i on the left and i2 on the right. The extra width i3
     * is added only on API 21 and lower.
     */
    public InsetIconDrawable(Drawable drawable, int i, int i2, int i3) {
        super(drawable, i, 0, i2, 0);
        this.inset = i3;
    }

    // On API 21 and lower the horizontal inset is added to the intrinsic width on both sides here.
    @Override
    public final int getIntrinsicWidth() {
        if (Build.VERSION.SDK_INT > 21) {
            return super.getIntrinsicWidth();
        }
        // Example: a 24 px icon with an inset of 8 reports 40.
        return super.getIntrinsicWidth() + this.inset + this.inset;
    }
}
