/*
 * Handles a tap on help screen two by playing its fade-and-shrink exit;
 * ThirdScreenAnimationListener then swaps in screen three and sets the counter to 3/3.
 */
package app.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SecondScreenClickListener implements View.OnClickListener {
    public final HelpView helpView;
    public final ImageView currentScreen;
    public final TextView counterView;
    public final ImageView nextScreen;

    public SecondScreenClickListener(ImageView currentScreen, ImageView nextScreen,
                                     TextView counterView, HelpView helpView) {
        this.helpView = helpView;
        this.currentScreen = currentScreen;
        this.counterView = counterView;
        this.nextScreen = nextScreen;
    }

    @Override
    public final void onClick(View view) {
        ImageView currentScreen = this.currentScreen;
        // Clicks are turned off before the animation so a fast double tap cannot start a second
        // exit on this screen.
        currentScreen.setClickable(false);
        // True adds the shrink, matching screen one's exit so the steps look alike.
        currentScreen.startAnimation(HelpView.createExitAnimation(
                new ThirdScreenAnimationListener(currentScreen, this.nextScreen, this.counterView, this.helpView), true));
    }
}
