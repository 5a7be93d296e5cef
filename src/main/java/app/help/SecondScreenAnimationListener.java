/*
 * Runs when screen one's exit animation ends: it sets the counter to 2/3, replaces screen one with
 * screen two and slides screen two in.
 */
package app.help;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public final class SecondScreenAnimationListener extends BaseAnimationListener {
    public final HelpView helpView;
    public final TextView counterView;
    public final ImageView currentScreen;
    public final ImageView nextScreen;

    public SecondScreenAnimationListener(ImageView currentScreen, ImageView nextScreen,
                                         TextView counterView, HelpView helpView) {
        this.helpView = helpView;
        this.counterView = counterView;
        this.currentScreen = currentScreen;
        this.nextScreen = nextScreen;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The counter moves to the screen now being shown, which is why this happens at the end of
        // the exit rather than on the tap.
        this.counterView.setText("2/3");
        // Screen one becomes GONE before screen two appears, so only one screen is ever visible
        // and clickable.
        this.currentScreen.setVisibility(View.GONE);
        this.nextScreen.setVisibility(View.VISIBLE);
        int firstScreen = HelpView.FIRST_SCREEN;
        // An offset of 0 starts the slide at once; screen two's listener was set by HelpView, so
        // its next tap continues the chain.
        this.nextScreen.startAnimation(this.helpView.createEnterAnimation(0));
    }
}
