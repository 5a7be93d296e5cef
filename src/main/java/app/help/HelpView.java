/*
 * Full-screen three-step help tour laid over the calculator. It inflates the help layout into
 * itself, waits for the first layout pass, then slides screen one in and shows the counter. Each
 * screen's click listener plays the shared exit animation, and that animation's end listener shows
 * the next screen with the enter animation. Tapping therefore walks from screen one to three, and
 * the last tap hides the counter and dismisses the whole view. The host callback is kept so the
 * dismiss step can reach the activity and the help state.
 */
package app.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;


import androidx.core.view.ViewCompat;

import app.calculator4.ConfigActionHandler;
import app.platform.GlobalLayoutWaiter;
import callbacks.HelpCallback;

/**
 * The constructor takes a host callback, so the view cannot be built from XML with the standard
 * constructors.
 */
@SuppressLint({"ViewConstructor"})
public final class HelpView extends FrameLayout {
    public static final int FIRST_SCREEN = 0;
    // DismissHelpAnimationListener casts this callback to DispatchingCallback, so a HelpView must
    // be created with one for the last tap to work.
    public final HelpCallback host;
    // Its width is the distance each screen slides in from, so it must be laid out before any
    // enter animation is created.
    public final FrameLayout screens;

    public HelpView(Context context, HelpCallback host) {
        super(context);
        this.host = host;
        // Inflating with this as root attaches the layout directly to the HelpView, so later
        // lookups find views inside it.
        View view = View.inflate(context, R.layout.view_help, this);
        ViewGroup group = findViewById(R.id.background);
        ConfigActionHandler insetsHandler = new ConfigActionHandler(2);
        ViewCompat.setOnApplyWindowInsetsListener(group, insetsHandler);

        final TextView counterView = view.findViewById(R.id.helpScreenCounter);
        this.screens = view.findViewById(R.id.helpScreenLayout);
        final ImageView screen1 = this.screens.findViewById(R.id.helpScreen1);
        final ImageView screen2 = this.screens.findViewById(R.id.helpScreen2);
        final ImageView screen3 = this.screens.findViewById(R.id.helpScreen3);

        View screensView = this.screens;
        // Screen one and the counter become visible only inside this runnable, after layout, not
        // at construction.
        Runnable showFirstScreen = () -> {
            counterView.setVisibility(View.VISIBLE);
            screen1.setVisibility(View.VISIBLE);
            screen1.startAnimation(createEnterAnimation(0));
        };
        // Wait for the first layout pass so the screens have a width to slide in from
        if (screensView.getVisibility() != View.GONE) {
            // The waiter runs the runnable after a global layout. Without this wait, getWidth
            // would be 0 and screen one would only fade in without sliding.
            screensView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutWaiter(screensView, showFirstScreen));
        } else {
            // In this case no observer is registered, so screen one is never shown by this code.
            Log.w("ViewUtils", "Attempting to register global layout observer on a GONE view");
        }

        // Each listener knows only its own screen and the next one; the chain is one to two to
        // three, then dismiss.
        screen1.setOnClickListener(new FirstScreenClickListener(screen1, screen2, counterView, this));
        screen2.setOnClickListener(new SecondScreenClickListener(screen2, screen3, counterView, this));
        screen3.setOnClickListener(new ThirdScreenClickListener(screen3, counterView, this));
    }

    // Exit animation shared by all screens and the counter: a 250 ms fade from opaque to clear,
    // and with withScale also a shrink to 0.937 of full size about the view's centre. The pivot
    // type 1 with 0.5 means half the view's own width and height. The given listener receives the
    // end callback that drives the next step.
    public static AnimationSet createExitAnimation(BaseAnimationListener baseAnimationListener, boolean withScale) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(250);
        animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
        animationSet.addAnimation(alphaAnimation);
        if (withScale) {
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.937f, 1.0f, 0.937f, 1, 0.5f, 1, 0.5f));
        }
        animationSet.setAnimationListener(baseAnimationListener);
        return animationSet;
    }

    // Enter animation: over 300 ms after startOffset, the view fades in while sliding from one
    // screens-width to the right back to its place. For example, with screens 1080 px wide, it
    // starts 1080 px to the right and ends at x offset 0. The width is read at call time, so
    // callers must run after layout.
    public final AnimationSet createEnterAnimation(long startOffset) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation translateAnimation = new TranslateAnimation(this.screens.getWidth(), 0.0f, 0.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setStartOffset(startOffset);
        animationSet.setDuration(300);
        animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }
}
