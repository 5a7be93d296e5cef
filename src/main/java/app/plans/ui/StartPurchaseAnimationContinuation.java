/*
 * Suspension frame for PricesComponent.runAnimation that holds its locals between resumptions, so
 * the animation loop can continue where it paused.
 */
package app.plans.ui;

import android.view.View;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenrolio.foundation.android.userinteraction.subscription.component.PricesComponent", f = "PricesComponent.kt", l = 263, m = "startPurchaseButtonAnimation$runAnimation")
public final class StartPurchaseAnimationContinuation extends ContinuationImpl {
    public PricesComponent prices;
    public View view;
    public View button;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label flags a resumption. runAnimation is re-entered with null
        // arguments and this frame, whose fields carry its state.
        label |= 0x80000000;
        return PricesComponent.runAnimation(null, null, null, null, this);
    }

    public StartPurchaseAnimationContinuation(Continuation completion) {
        super(completion);
    }
}
