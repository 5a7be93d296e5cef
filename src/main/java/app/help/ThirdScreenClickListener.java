/*
 * Handles the tap on the last help screen by fading out the counter and the screen together, then
 * dismissing the help view.
 */
package app.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThirdScreenClickListener implements View.OnClickListener {
    public final HelpView helpView;
    public final ImageView currentScreen;
    public final TextView counterView;

    public ThirdScreenClickListener(ImageView currentScreen, TextView counterView, HelpView helpView) {
        this.helpView = helpView;
        this.currentScreen = currentScreen;
        this.counterView = counterView;
    }

    @Override
    public final void onClick(View view) {
        ImageView currentScreen = this.currentScreen;
        // Turning off clicks stops repeated taps from starting the dismissal twice.
        currentScreen.setClickable(false);
        TextView counterView = this.counterView;
        // The counter only fades without shrinking, and its listener leaves it INVISIBLE.
        counterView.startAnimation(HelpView.createExitAnimation(new HideCounterAnimationListener(counterView), false));
        // Both animations start in the same call and share the 250 ms duration, so they run side
        // by side; this one ends the tour.
        currentScreen.startAnimation(HelpView.createExitAnimation(
                new DismissHelpAnimationListener(this.helpView, currentScreen), true));
    }
}
