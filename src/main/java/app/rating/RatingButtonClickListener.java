/*
 * Handles the rating screen's buttons, with the action code fixed at construction. Code 0 closes
 * the screen with its exit animation. Any other code submits the selected star rating. A rating
 * below the configured minStoreRating launches GoToIssuesCoroutine, and any other rating launches
 * OpenStoreCoroutine, both in the screen's lifecycle scope. On both paths the rating is then saved
 * under RATING_VALUE.
 */
package app.rating;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.OpenStoreCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingButtonClickListener implements View.OnClickListener {
    public final int action;
    public final EmpowerRatingScreen screen;

    public RatingButtonClickListener(EmpowerRatingScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the screen; any other value submits the selected rating
        switch (this.action) {
            case 0:
                {
                    this.screen.exitWithAnimation();
                    return;
                }
            default:
                {
                    this.screen.haptics.performHaptic();
                    // With minStoreRating 4, a rating of 3 takes the issues path, while 4 or 5
                    // take the store path.
                    if (this.screen.rating < this.screen.getConfig().minStoreRating) {
                        int rating = this.screen.rating;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToIssuesCoroutine(this.screen, rating, null));
                    } else {
                        int rating = this.screen.rating;
                        // The previously saved rating is read here, before the write below
                        // overwrites it, so OpenStoreCoroutine receives both the old and the new
                        // value; 0 is used when nothing was saved.
                        int previousRating = this.screen.getSettings().storage.getInt(0, "RATING_VALUE");
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenStoreCoroutine(this.screen, this.screen, previousRating, rating, null));
                    }

                    // launch() returns without waiting for the coroutine, so the rating is saved
                    // here on both paths without waiting for the coroutine to finish.
                    RatingStorage settings = this.screen.getSettings();
                    int rating = this.screen.rating;
                    settings.storage.setInt(rating, "RATING_VALUE");
                    return;
                }
        }
    }
}
