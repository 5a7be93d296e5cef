/*
 * Simple view that draws one line of text at its left edge, using a baseline computed from the
 * current typeface. The baseline starts at 0, so setTypeface must run before the text is placed
 * correctly. getRequiredWidth reports the text's width for sizing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import layout.SizeF2;

public final class LabelView extends View {
    public static final Boolean DEBUG_BOUNDS = false;
    public int baseline;
    public float padding;
    public String text;
    public final TextPaint textPaint;
    public Typeface typeface;
    public int fontState;

    public LabelView(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.text = "";
        this.padding = 0.0f;
    }

    public final void setTypeface(Typeface newTypeface) {
        // Nothing happens when the same typeface is set again and fontState is already 0.
        if (this.typeface != newTypeface || this.fontState != 0) {
            TextPaint textPaint = this.textPaint;
            textPaint.setTypeface(Typeface.create(newTypeface, 0));
            // FontMetrics.top is negative, so its negation is the space above the baseline. 95% of
            // it, rounded by adding 0.5 and truncating, becomes the baseline y. For example, a top
            // of -40 gives 38.
            float baseLine = (-textPaint.getFontMetrics().top) * 0.95f;
            SizeF2 sizeF = SizeF2.ZERO;
            this.baseline = (int) (baseLine + 0.5f);
            this.typeface = newTypeface;
            this.fontState = 0;
            invalidate();
        }
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // super.draw, which paints the background and calls onDraw, runs only when a background is
        // set. Otherwise only the text is drawn.
        if (getBackground() != null) {
            super.draw(canvas);
        }
        if (DEBUG_BOUNDS) {
            Rect clipBounds = canvas.getClipBounds();
            Paint paint = new Paint();
            paint.setColor(-16776961);
            float height = clipBounds.height() - 1;
            float width = clipBounds.width() - 1;
            canvas.drawLine(0.0f, 0.0f, 0.0f, height, paint);
            canvas.drawLine(0.0f, 0.0f, width, 0.0f, paint);
            canvas.drawLine(0.0f, height, width, height, paint);
            canvas.drawLine(width, 0.0f, width, height, paint);
        }
        canvas.drawText(this.text, 0.0f, this.baseline, this.textPaint);
    }

    public float getRequiredWidth() {
        return this.textPaint.measureText(this.text);
    }

    public String getText() {
        return this.text;
    }

    /**
     * This only redraws; nothing here re-measures the view for longer text.
     */
    public void setText(String str) {
        this.text = str;
        invalidate();
    }
}
