/*
 * A clickable view whose background is a RippleDrawable clipped to a rounded rectangle. The ripple
 * colour comes from the caller, or from colorControlHighlight in a dark or light AppCompat theme.
 * On a touch-down, startRipple moves the ripple hotspot to the touch point and presses the view. A
 * timer task then posts a PressTimeout for this view back to the view 150 ms later. Detaching from
 * the window stops the pending timer and clears the pressed state.
 */
package app.ads.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.d_2;
import com.zenrolio.foundation.android.legacy.R;

import java.util.Timer;
import java.util.TimerTask;

public final class RippleView
        extends View {

    /**
     * Replaced on each startRipple, so only the latest press has a pending task.
     */
    public Timer pressTimer;

    public RippleView(Context paramContext, int paramInt, float paramFloat) {
        super(paramContext);
        setClickable(true);
        setRippleBackground(paramFloat, paramInt);
        pressTimer = new Timer();
    }

    public RippleView(Context context, boolean darkTheme, float paramFloat) {
        super(context);
        setClickable(true);
        // The wrapper resolves the attribute against the chosen AppCompat theme whatever theme the
        // context carries; value.data then holds the colour.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, darkTheme ? R.style.Theme_AppCompat : R.style.Theme_AppCompat_Light);
        TypedValue value = new TypedValue();
        wrapper.getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true);
        setRippleBackground(paramFloat, value.data);
        pressTimer = new Timer();
    }

    public final void startRipple(float x, float y) {
        Drawable background = getBackground();
        // Only a RippleDrawable background reacts, so a background set elsewhere makes this call
        // do nothing.
        if ((background instanceof RippleDrawable)) {
            background.setHotspot(x, y);
            setPressed(true);
            // Cancelling and replacing the timer drops the previous press's pending task, so rapid
            // presses do not stack tasks.
            pressTimer.cancel();
            pressTimer.purge();
            pressTimer = new Timer();
            final TimerTask task = new TimerTask() {

                public void run() {
                    // TimerTask runs on the timer's own thread, so the work is posted to the
                    // view's UI queue.
                    d_2 runnable = new d_2(new widgets.PressTimeout(RippleView.this), 20);
                    post(runnable);

                }
            };
            pressTimer.schedule(task, 150L);
        }
    }

    public final void setRippleBackground(float cornerRadius, int rippleColor) {
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners.
        float[] arrayOfFloat = {
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius
        };
        RoundRectShape shape = new RoundRectShape(arrayOfFloat, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
        // With no content layer, the rounded shape is the ripple's mask and bounds.
        setBackground(new RippleDrawable(colorStateList, null, shapeDrawable));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // startRipple creates a new Timer for the next press, so the current one can stop here.
        pressTimer.cancel();
        setPressed(false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false means later events of the gesture are not delivered here, so the view
        // reacts only to the down.
        if (event.getActionMasked() == 0) {
            startRipple(event.getX(), event.getY());

        }
        return false;
    }
}
