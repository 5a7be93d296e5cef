/*
 * Handles a tap on help screen one by playing its fade-and-shrink exit;
 * SecondScreenAnimationListener then swaps in screen two and updates the counter.
 */
package app.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FirstScreenClickListener implements View.OnClickListener {
    public final HelpView helpView;
    public final ImageView currentScreen;
    public final TextView counterView;
    public final ImageView nextScreen;

    public FirstScreenClickListener(ImageView currentScreen, ImageView nextScreen,
                                    TextView counterView, HelpView helpView) {
        this.helpView = helpView;
        this.currentScreen = currentScreen;
        this.counterView = counterView;
        this.nextScreen = nextScreen;
    }

    @Override
    public final void onClick(View view) {
        ImageView currentScreen = this.currentScreen;
        // Turning off clicks first stops a quick second tap from starting another exit animation
        // on a screen that is already leaving.
        currentScreen.setClickable(false);
        // Passing true adds the shrink to the fade, the same exit used for screen two.
        currentScreen.startAnimation(HelpView.createExitAnimation(
                new SecondScreenAnimationListener(currentScreen, this.nextScreen, this.counterView, this.helpView), true));
    }
}
