/*
 * Zero-argument Kotlin function that finishes the given rating screen when invoked and returns
 * Unit.INSTANCE, since a Kotlin Unit function must return that object.
 */
package app.rating;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FinishScreenAction extends Lambda implements Function0 {
    public final EmpowerRatingScreen screen;

    public FinishScreenAction(EmpowerRatingScreen screen) {
        // The value 0 passed to super gives the arity, matching Function0.
        super(0);
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        this.screen.finish();
        return Unit.INSTANCE;
    }
}
