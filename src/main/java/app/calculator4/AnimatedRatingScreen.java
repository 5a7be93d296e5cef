/*
 * History panel variant that keeps a SupportActions reference, decides from stored rating state
 * whether a close should be logged, and drives scroll animations. animateTo builds a decelerating
 * float animator whose ValueUpdateListener multiplies the panel's scrollOffset by each frame's
 * value and passes the product to updateScroll. An optional Action runs when the animation ends.
 * The rating check reads a RatingStorage built anew on every call.
 */
package app.calculator4;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import action.Action;
import app.animation2.ActionAnimatorListener;
import app.calculator.CalculatorView;
import app.history.HistoryPanel;
import app.history3.HistoryMenuFactory;
import app.parts2.PartLocator;
import app.purchase.RequestHandler;
import app.rating.RatingStorage;
import app.rating.UserChoice;
import app.settings4.CommentsCountSettings;
import app.support.SupportActions;
import fenvarex.DialogPresenter;
import layout.Predicate;
import layout.ViewFactory;
import migration.DataMigration;
import tracking.EventLogger;
import theme.ThemeSettings;

public final class AnimatedRatingScreen extends HistoryPanel {
    /**
     * Set once by the constructor and never reassigned.
     */
    public final SupportActions ratingStore;

    public AnimatedRatingScreen(calculator.CalculatorView calculatorView, CalculatorView calculator, ViewFactory viewFactory, Predicate adapter, PartLocator partLocator, ThemeSettings themeSettings, DataMigration dataMigration, EventLogger scheduler, RequestHandler requestHandler, HistoryMenuFactory menuFactory, CommentsCountSettings commentsCountSettings, DialogPresenter dialogPresenter, SupportActions ratingStore) {
        super(calculatorView, calculator, viewFactory, adapter, partLocator, themeSettings, dataMigration, scheduler, requestHandler, menuFactory, commentsCountSettings, dialogPresenter);
        this.ratingStore = ratingStore;
    }

    /**
     * Left empty, so a refresh request on this panel changes nothing.
     */
    @Override
    public final void refreshItems() {
    }

    /**
     * Returns true once the user has any rating choice or the rating screen has been shown.
     * isEnabled runs before every read.
     */
    @Override
    public final boolean shouldLogClose() {
        this.ratingStore.isEnabled();
        // Built on every call with the "v3-" argument, so no storage object is kept between calls.
        RatingStorage storage = new RatingStorage("v3-");
        // Any stored choice other than NONE ends the check before the displayed flag is read.
        if (storage.getUserChoice() != UserChoice.NONE) {
            return true;
        }
        // An absent RATING_SCREEN_DISPLAYED entry reads as false.
        if (storage.storage.getBoolean("RATING_SCREEN_DISPLAYED", false)) {
            return true;
        }
        return false;
    }

    @Override
    public final void animateTo(float from, float to, int durationMs, Action onAnimationEnd) {
        // Example: from 0 to 1 with durationMs 300 and a scrollOffset of 200 ends at
        // updateScroll(200). The decelerate interpolator makes early frames cover more of that
        // distance than later ones.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueUpdateListener(this));
        // A null action only skips the end listener; the animation still runs.
        if (onAnimationEnd != null) {
            animator.addListener(new ActionAnimatorListener(onAnimationEnd));
        }
        // start comes last, so every listener is attached before the first frame.
        animator.start();
    }
}
