/*
 * Builds a pressed-state drawable for a weakly held image item from a style key. update resolves
 * the specs for the current style, loads the normal and, if present, the pressed drawable through
 * the host factory into a StateListDrawable, and passes it to the subclass's applyDrawable.
 * Subclasses choose which specs to read and where the result goes.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.lang.ref.WeakReference;

import layout.Labels;
import layout.PairKey;
import layout.TextStyles;

public abstract class StateDrawableTarget extends ControllerComponent {

    /**
     * A negated attribute matches only when that state is off; the empty array matches any state.
     */
    public static final int[] unpressedState = {-android.R.attr.state_pressed};
    public static final int[] pressedOrUnpressedState = {};
    public static final int[] pressedState = {android.R.attr.state_pressed};

    /**
     * Held weakly, so this target does not keep the item view alive; subclasses must check for
     * null before use.
     */
    public final WeakReference<ImageItemView> viewRef;

    public PairKey style;
    public TextStyles drawableSpec;

    public StateDrawableTarget(ThemedDrawableFactory resources, ImageItemView imageItem) {
        super(resources);

        this.viewRef = new WeakReference<>(imageItem);
    }

    public abstract void applyDrawable(Drawable drawable);

    public abstract Labels getPressedSpec();

    public abstract Labels getNormalSpec();

    @Override
    public void update() {
        PairKey c = this.style;

        // Resolved again on every update; getNormalSpec and getPressedSpec read drawableSpec, so
        // they reflect the current style only after this line.
        this.drawableSpec = host.resourceNameProvider.resolvePressableImages(c);

        StateListDrawable drawable = new StateListDrawable();

        Labels normalSpec = getNormalSpec();
        ThemedDrawableFactory factory = this.host;
        Drawable drawable3 = (Drawable) factory.loadDrawable(normalSpec);
        boolean hasPressedState = this.getPressedSpec() != null;

        factory = this.host;

        // Without a pressed drawable the normal one also covers the pressed state
        int[] state = hasPressedState ? unpressedState : pressedOrUnpressedState;
        // StateListDrawable uses the first entry whose spec matches the view's state. With a
        // pressed spec the entries are unpressed, unpressed, pressed, so a pressed view skips both
        // unpressed entries and reaches the pressed drawable.
        drawable.addState(unpressedState, drawable3);
        drawable.addState(state, drawable3);
        if (this.getPressedSpec() != null) {
            Labels pressedSpec = getPressedSpec();
            Drawable drawable4 = factory.loadDrawable(pressedSpec);
            StateListDrawable stateListDrawable2 = drawable;
            stateListDrawable2.addState(pressedState, (Drawable) drawable4);
        }

        applyDrawable((Drawable) drawable);
    }
}
