/*
 * Zero-argument callback run when the entrance spring ends. It fires a one-off particle burst
 * above the dialog when the dialog config enables the effect, and does nothing otherwise.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;

public final class UpdateShapeLambda extends Lambda implements Function0 {
    public final InteractionDialog dialog;

    public UpdateShapeLambda(InteractionDialog interactionDialog) {
        super(0);
        this.dialog = interactionDialog;
    }

    public final void showEffect() {
        int marker = InteractionDialog.classMarker;
        if (this.dialog.getConfig().effectEnabled) {
            KonfettiView effect = this.dialog.effectView.getValue();
            View contentView = androidx.core.app.ActivityCompat.requireViewById(this.dialog, android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "requireViewById(...)");
            View firstChild = ((ViewGroup) contentView).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(firstChild, "getChildAt(...)");
            // The emitter runs from 50 px left of the first content child to 50 px past its right
            // edge, along a fixed line at y = -150, above the top. For a 1000 px wide child, x
            // runs from -50 to 1050, and 400 particles are released at once.
            float maxX = firstChild.getWidth() + 50.0f;
            float maxY = -150.0f;
            ParticleSystem area = effect.build();
            area.setPosition(-50.0f, maxX, -150.0f, maxY);
            area.burst(400);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        showEffect();
        return Unit.INSTANCE;
    }
}
