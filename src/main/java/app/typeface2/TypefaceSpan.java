/*
 * Text span that applies one typeface to the paint both when measuring and when drawing, so the
 * laid-out width matches what is drawn.
 */
package app.typeface2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import checks.NullChecks;

public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public final void updateDrawState(TextPaint textPaint) {
        NullChecks.checkParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }

    /**
     * Must set the same typeface as updateDrawState, or text would be measured with one font and
     * drawn with another.
     */
    public final void updateMeasureState(TextPaint textPaint) {
        NullChecks.checkParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }
}
