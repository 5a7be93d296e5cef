/*
 * Timing diagnostic view that ticks every 100 units of Clock.now(), records how late each tick ran
 * and draws a moving bar colored by that lateness. It prints and resets the count for each
 * lateness band every 500 frames. The tick() loop reschedules itself through postDelayed with the
 * tickCallback built in init(), which every constructor calls.
 */
package widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import actions.Action;
import timing.Clock;

public final class PacerView extends View {
    public static final int ZERO = 0;
    public int frameCount;
    public int orangeCount;
    public long elapsedTime;
    public Paint paint;
    public Action tickCallback;
    public long nextTickTime;
    public int redCount;
    public int whiteCount;
    public int yellowCount;

    public final void init() {
        setBackgroundColor(-16777216);
        this.paint = new Paint();
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.tickCallback = new Action() {
            @Override
            public final void Invoke() {
                PacerView.this.tick();
            }
        };
    }

    public final void tick() {
        // Lateness is how far the clock has passed the planned time of this tick.
        this.elapsedTime = Clock.now() - this.nextTickTime;
        int i = this.frameCount + 1;
        this.frameCount = i;
        // frameCount runs from 1 to 500. The 501st tick prints the band counts, resets them and
        // sets frameCount back to 0.
        if (i > 500) {
            this.frameCount = ZERO;
            System.out.println("PacerView: white: " + this.whiteCount + ", yellow: " + this.yellowCount
                    + ", orange: " + this.orangeCount + ", red: " + this.redCount);
            this.whiteCount = ZERO;
            this.yellowCount = ZERO;
            this.orangeCount = ZERO;
            this.redCount = ZERO;
        }
        // Advancing the target by a fixed 100, not from now, keeps ticks on a fixed grid. A late
        // tick gets a delay clamped to 0, so the next tick runs at once and the loop catches up.
        this.nextTickTime += 100;
        long now = this.nextTickTime - Clock.now();
        if (now < 0) {
            now = 0;
        }
        invalidate();
        postDelayed(this.tickCallback, now);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        int i;
        super.onDraw(canvas);
        Paint paint = this.paint;
        long j = this.elapsedTime;
        // Bands: under 5 counts as white, under 10 as yellow, under 20 as orange and anything else
        // as red. Counts rise on each draw, so extra redraws count more than once.
        if (j < 5) {
            i = -1;
            this.whiteCount++;
        } else if (j < 10) {
            this.yellowCount++;
            i = -256;
        } else if (j < 20) {
            this.orangeCount++;
            i = Color.rgb(255, 165, 0);
        } else {
            this.redCount++;
            i = -65536;
        }
        paint.setColor(i);
        // For example, a width of 1000 and a frameCount of 250 give a bar from 500 to 520, one
        // fiftieth of the width wide.
        float measuredWidth = this.frameCount / 500.0f * getMeasuredWidth();
        canvas.drawRect(measuredWidth, 0.0f, (getMeasuredWidth() / 50.0f) + measuredWidth, getMeasuredHeight(), this.paint);
    }

    public PacerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    @TargetApi(21)
    public PacerView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init();
    }

    public PacerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PacerView(Context context) {
        super(context);
        init();
    }
}
