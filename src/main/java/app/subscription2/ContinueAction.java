/*
 * Continue callback of the plan chooser. It only plays haptic feedback through the fragment's
 * subscription tracker, and returns Unit.
 */
package app.subscription2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueAction extends Lambda implements Function0 {
  public final ChoosePlanFragment fragment;

  public ContinueAction(ChoosePlanFragment choosePlanFragment) {
    super(0);
    this.fragment = choosePlanFragment;
  }

  @Override
  public final Object invoke() {
    this.fragment.subscriptionTracker.performHaptic();
    return Unit.INSTANCE;
  }
}
