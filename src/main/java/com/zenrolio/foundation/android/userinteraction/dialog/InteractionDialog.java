/*
 * Builds a modal dialog screen entirely in code. onCreate reads the Config through getConfig and
 * creates a dimmed full-screen frame holding a centred white card with a title, a message and two
 * buttons, then lays a confetti view over everything. Click listeners on the frame and both
 * buttons, and an entrance animator tied to the card's layout, all receive this activity. The lazy
 * view fields find the same views again through the IDs that onCreate assigns. close ends the
 * activity.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolio.foundation.android.components.RedistButton;

import java.io.Serializable;

import dialog.DialogButtonClickListener;
import dialog.DialogEntranceAnimator;
import haptics.HapticsController;
import kotlin.Lazy;
import kotlin.LazyKt;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * A dialog screen of the foundation library: a title, a message and a primary and a secondary
 * button over a dimmed background. It enters with a fade or a slide (see Config), optionally
 * followed by a confetti effect. A button click posts ButtonClickEvent and closes it; a tap
 * outside only closes it.
 */
public class InteractionDialog extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "config";
    public static final int classMarker = 0;

    public enum ButtonType { PRIMARY, SECONDARY, NONE }

    public enum AnimationType { FADE, SLIDE }

    /** What the dialog shows; passed as the EXTRA_CONFIG extra. */
    public static final class Config implements Serializable {
        public final String title;
        public final String message;
        public final String primaryText;
        public final String secondaryText;
        public final boolean effectEnabled;
        public final AnimationType animationType;

        public Config(String title, String message, String primaryText, String secondaryText, boolean effectEnabled, AnimationType animationType) {
            this.title = title;
            this.message = message;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.effectEnabled = effectEnabled;
            this.animationType = animationType;
        }
    }

    public final HapticsController feedbackController = new HapticsController();
    /** The button that closed the dialog; NONE until a button is clicked. */
    public ButtonType selectedButton = ButtonType.NONE;
    /**
     * Kotlin lazy keeps its first result, so these must first be read only after onCreate's
     * setContentView, when the IDs assigned below exist in the tree.
     */
    public final Lazy<View> contentView = LazyKt.lazy(() -> findViewById(android.R.id.custom));
    public final Lazy<RedistButton> primaryButton = LazyKt.lazy(() -> findViewById(android.R.id.button1));
    public final Lazy<RedistButton> secondaryButton = LazyKt.lazy(() -> findViewById(android.R.id.button2));
    public final Lazy<KonfettiView> effectView = LazyKt.lazy(() -> findViewById(android.R.id.background));
    private Config config;

    public final Config getConfig() {
        // The extra is read once and cached. Without it, a fallback Config with all texts null, no
        // effect and FADE animation is used, so onCreate never sees a null config.
        if (config == null) {
            Config extra = (Config) getIntent().getSerializableExtra(EXTRA_CONFIG);
            config = extra != null ? extra : new Config(null, null, null, null, false, AnimationType.FADE);
        }
        return config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = getConfig();
        FrameLayout root = new FrameLayout(this);
        // An ARGB colour with partial alpha over black gives the dimmed backdrop. The frame's own
        // listener handles taps that land outside the card.
        root.setBackgroundColor(0x99000000);
        root.setOnClickListener(new DialogButtonClickListener(this, 0));

        LinearLayout content = new LinearLayout(this);
        content.setId(android.R.id.custom);
        content.setOrientation(LinearLayout.VERTICAL);
        // A clickable card consumes taps itself, so touches on its empty area do not fall through
        // to the frame's outside-tap listener.
        content.setClickable(true);
        content.setBackgroundColor(0xFFFFFFFF);
        // Converts 24 dp to pixels and truncates the result. For example, density 2.75 gives 66 px
        // and density 1.5 gives 36 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(config.title);
        content.addView(title);
        TextView message = new TextView(this);
        message.setText(config.message);
        content.addView(message);
        RedistButton primary = new RedistButton(this);
        primary.setId(android.R.id.button1);
        primary.setText(config.primaryText);
        primary.setOnClickListener(new DialogButtonClickListener(this, 1));
        content.addView(primary);
        RedistButton secondary = new RedistButton(this);
        secondary.setId(android.R.id.button2);
        secondary.setText(config.secondaryText);
        // GONE rather than INVISIBLE removes the secondary button from the vertical layout when it
        // has no text, so no empty gap is left.
        secondary.setVisibility(config.secondaryText == null ? View.GONE : View.VISIBLE);
        secondary.setOnClickListener(new DialogButtonClickListener(this, 1));
        content.addView(secondary);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Added after the card and sized to the whole frame, so it is drawn above both the card
        // and the backdrop.
        KonfettiView effect = new KonfettiView(this);
        effect.setId(android.R.id.background);
        root.addView(effect, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Registered on the card's tree observer so it runs after a layout pass, when the card has
        // its measured size and position.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new DialogEntranceAnimator(content, this));
    }

    public final void close() {
        finish();
    }
}
