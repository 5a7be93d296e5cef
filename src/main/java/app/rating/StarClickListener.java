/*
 * Click listener for the rating screen, whose behaviour depends on the action code given at
 * construction. Code 0 gives haptic feedback and exits with an animation. Any other code treats
 * the clicked view as a star and sets the rating from its position. It refreshes the UI only when
 * the rating changed, and it enables the rate button.
 */
package app.rating;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.StarView;

import java.util.List;

public final class StarClickListener implements View.OnClickListener {
    public final int action;
    public final EmpowerRatingScreen screen;

    public StarClickListener(EmpowerRatingScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the screen; any other value selects the clicked star
        switch (this.action) {
            case 0:
                {
                    this.screen.haptics.performHaptic();
                    this.screen.exitWithAnimation();
                    return;
                }
            default:
                {
                    this.screen.haptics.performHaptic();
                    List<StarView> starViews = this.screen.getStarViews();
                    // The rating is 1-based, so the third star (index 2) gives 3; a view that is
                    // not in the list has index -1 and gives rating 0.
                    int rating = starViews.indexOf(view) + 1;
                    if (this.screen.rating != rating) {
                        this.screen.rating = rating;
                        this.screen.updateUi();
                    }

                    // The button is enabled on every star click, even when the rating did not
                    // change.
                    this.screen.getRateButton().setEnabled(true);
                    return;
                }
        }
    }
}
