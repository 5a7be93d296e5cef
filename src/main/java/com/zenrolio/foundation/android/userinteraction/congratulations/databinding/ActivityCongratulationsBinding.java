package com.zenrolio.foundation.android.userinteraction.congratulations.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.congratulations.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds typed references to the views of the congratulations screen: a FrameLayout root with a
 * button, a close button, a container, title and description text, a feature list and a confetti
 * view. bind builds one from an existing view by looking up each required child by ID in a fixed
 * order. It either returns a fully populated binding or throws, naming the first ID it could not
 * find. getRoot returns that same root.
 */
public final class ActivityCongratulationsBinding implements ViewBinding {
    public final RedistButton button;
    public final FrameLayout closeButton;
    public final ConstraintLayout container;
    public final TextView description;
    public final RecyclerView features;
    public final KonfettiView konfetti;
    /**
     * This is the root passed to bind, and it is also what getRoot returns.
     */
    public final FrameLayout rootView;
    public final TextView title;

    /**
     * Stores the references as given, with no lookup or null check here, so presence is enforced
     * only in bind.
     */
    public ActivityCongratulationsBinding(FrameLayout root, RedistButton button, FrameLayout closeButton, ConstraintLayout container, TextView description, RecyclerView features, KonfettiView konfetti, TextView title) {
        this.rootView = root;
        this.button = button;
        this.closeButton = closeButton;
        this.container = container;
        this.description = description;
        this.features = features;
        this.konfetti = konfetti;
        this.title = title;
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of view, not view itself, so the
     * root cannot satisfy any of these IDs.
     */
    public static ActivityCongratulationsBinding bind(View view) {
        int id = R.id.button;
        RedistButton redistButton = (RedistButton) ViewBindings.findChildViewById(view, id);
        if (redistButton != null) {
            id = R.id.close_button;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    // content_container and image must be present for bind to succeed, although no
                    // field keeps them.
                    id = R.id.content_container;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R.id.description;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.features;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.konfetti;
                                    KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(view, id);
                                    if (konfettiView != null) {
                                        id = R.id.title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            // Casting the root throws ClassCastException if the
                                            // layout's top view is not a FrameLayout.
                                            FrameLayout frameLayout2 = (FrameLayout) view;
                                            return new ActivityCongratulationsBinding(frameLayout2, redistButton, frameLayout, constraintLayout, textView, recyclerView, konfettiView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view; for
        // example, it names title if all eight views before it were found. getResourceName yields
        // the full package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
