/*
 * Kotlin one-argument callback that takes a Throwable. When the throwable is a
 * CancellationException, it stops the animation of every star view on the rating screen. Any other
 * cause, null included, leaves the stars untouched, and the callback returns Unit.INSTANCE in
 * every case.
 */
package app.rating;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.StarView;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CancelStarsHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final EmpowerRatingScreen screen;

    public CancelStarsHandler(EmpowerRatingScreen screen) {
        // The value 1 passed to super gives the arity of this Kotlin Lambda, matching Function1.
        super(1);
        this.screen = screen;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        if ((Throwable) cause instanceof CancellationException) {
            for (StarView starView : this.screen.getStarViews()) {
                starView.cancelAnimation();
            }
        }

        return Unit.INSTANCE;
    }
}
