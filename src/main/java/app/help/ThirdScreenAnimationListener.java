/*
 * Runs when screen two's exit animation ends: it sets the counter to 3/3, replaces screen two with
 * screen three and slides screen three in.
 */
package app.help;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThirdScreenAnimationListener extends BaseAnimationListener {
    public final TextView counterView;
    public final ImageView currentScreen;
    public final ImageView nextScreen;
    public final HelpView helpView;

    public ThirdScreenAnimationListener(ImageView currentScreen, ImageView nextScreen,
                                        TextView counterView, HelpView helpView) {
        this.counterView = counterView;
        this.currentScreen = currentScreen;
        this.nextScreen = nextScreen;
        this.helpView = helpView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Set at animation end so the counter changes together with the screen it describes.
        this.counterView.setText("3/3");
        // Screen two is made GONE before screen three shows, keeping exactly one screen visible
        // and clickable.
        this.currentScreen.setVisibility(View.GONE);
        this.nextScreen.setVisibility(View.VISIBLE);
        int firstScreen = HelpView.FIRST_SCREEN;
        // Starts immediately with offset 0; screen three's click listener, set in HelpView,
        // performs the dismissal.
        this.nextScreen.startAnimation(this.helpView.createEnterAnimation(0));
    }
}
