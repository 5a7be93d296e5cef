/*
 * Sets up a spring that animates a surface view from transparent to its high surface colour and
 * raises its elevation. The spring writes its value into progress through a setter and reads it
 * back through a getter. On each frame ColorElevationUpdater turns that value into a colour and an
 * elevation, using the colours and elevation fixed here.
 */
package ui.subscription2;

import a0.a0_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SurfaceAnimator {

    /**
     * Current spring value, starting at 0, shared by the spring's setter and getter.
     */
    public float progress;
    public final androidx.dynamicanimation.animation.SpringAnimation animator;
    public final float elevationPx;
    public final int startColor;
    public final int endColor;
    public final View view;

    public SurfaceAnimator(
            View view,
            float bottomSheetElevationDp
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int surfaceColor = theme.ThemeAttributes.resolveColorAttribute(context,
                com.zenrolio.foundation.android.userinteraction.subscription.R.attr.subscriptionColorSurfaceHigh);
        this.startColor = surfaceColor;
        // Same colour with zero alpha
        int alpha = (int) (255 * 0.0f);
        // Keeping the surface's RGB and fading only alpha stops the colour passing through a
        // darker tint midway, as it would if it faded toward transparent black.
        this.endColor = Color.argb(
                alpha,
                (surfaceColor >> 16) & 0xFF,
                (surfaceColor >> 8) & 0xFF,
                surfaceColor & 0xFF
        );
        // Unit 1 is dp: for example, 8 dp on a display with density 2 becomes 16 px. The
        // conversion uses system metrics, not the view's context.
        this.elevationPx = TypedValue.applyDimension(
                1,
                bottomSheetElevationDp,
                Resources.getSystem().getDisplayMetrics()
        );

        final class ElevationSetter extends Lambda implements kotlin.jvm.functions.Function1 {

            public ElevationSetter() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                float floatValue = ((Number) obj).floatValue();
                SurfaceAnimator.this.progress = floatValue;
                return Unit.INSTANCE;
            }
        }

        final class ElevationGetter extends Lambda implements kotlin.jvm.functions.Function0 {
            public ElevationGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SurfaceAnimator.this.progress;
            }
        }
        // Both lambdas act on progress, so the spring's value lives in that field.
        androidx.dynamicanimation.animation.SpringAnimation spring = a0_2.I1(new ElevationSetter(), new ElevationGetter());

        // Creates the spring force when absent so the calls below have an object to configure.
        if (spring.getSpring() == null) {
            spring.setSpring(new androidx.dynamicanimation.animation.SpringForce());
        }
        androidx.dynamicanimation.animation.SpringForce spring2 = spring.getSpring();
        kotlin.jvm.internal.Intrinsics.checkNotNull(spring2);
        // Damping ratio 1 is critical damping, so progress settles without overshoot. Stiffness
        // 200 gives a slow settle.
        spring2.setDampingRatio(1.0f);
        spring2.setStiffness(200.0f);
        // The animation ends once changes fall below 0.01, which is one percent of the 0 to 1 span
        // the updater maps.
        spring.setMinimumVisibleChange(0.01f);
        spring.addUpdateListener(new ColorElevationUpdater(this));
        this.animator = spring;
    }
}
