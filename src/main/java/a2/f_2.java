/*
 * A Drawable that wraps one VectorDrawableCompat and whose visible state follows a play time set
 * from outside rather than a running animation. inflate loads the vector either from an inline
 * vector root or from an animated-vector's drawable attribute, then reapplies any play time set
 * earlier. setCurrentPlayTime maps that time to the vector's alpha, and the other methods forward
 * to the vector.
 */
package a2;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A vector drawable whose animation is seeked by play time rather than run (the seekable animated
 * vector drawable; its library is not served): the vector (or an animated vector's target vector)
 * fades in from 0 to its full duration.
 */
public class f_2 extends Drawable {
    private static final long DURATION_MILLIS = 300L;
    private VectorDrawableCompat vector;
    private long playTime;

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        if ("vector".equals(parser.getName())) {
            // A vector root is parsed in place, with the parser positioned at that element.
            vector = VectorDrawableCompat.createFromXmlInner(r, parser, attrs, theme);
        } else {
            // <animated-vector android:drawable="@drawable/...">: the vector it animates
            int vectorId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawable", 0);
            vector = VectorDrawableCompat.create(r, vectorId, theme);
        }
        // Reapplies a play time set before inflation, when there was no vector yet to fade.
        setCurrentPlayTime(playTime);
    }

    public long getTotalDuration() {
        return DURATION_MILLIS;
    }

    public void setCurrentPlayTime(long playTime) {
        this.playTime = playTime;
        if (vector != null) {
            // Multiplying before dividing keeps the long arithmetic from truncating to zero: at
            // 150 ms alpha is 255 * 150 / 300 = 127, and at 300 ms it is 255.
            vector.setAlpha((int) (255 * playTime / DURATION_MILLIS));
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (vector != null) {
            vector.setBounds(getBounds());
            vector.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size before inflation.
        return vector != null ? vector.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return vector != null ? vector.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (vector != null) {
            vector.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (vector != null) {
            vector.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent because the alpha changes with the play time.
        return PixelFormat.TRANSLUCENT;
    }
}
