/*
 * Binds the theme-picker fragment layout, keeping two labels, four ThemePreview views and a Group
 * as public fields. bind walks the children in a fixed order: required ones are null-checked and
 * the first missing one stops the chain with a NullPointerException naming its resource, while
 * optional ones are looked up with no check and then discarded. Only a full pass reaches the
 * constructor, so each field filled from a lookup is non-null once a binding exists.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.themes.R;
import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview;

public final class FragmentThemesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView classicLabel;
    public final ThemePreview modernDark;
    public final TextView modernLabel;
    public final ThemePreview modernLight;
    public final ThemePreview plusDark;
    public final ThemePreview plusLight;
    public final Group plusThemes;

    /**
     * Parameters map in order to classicLabel, modernDark, modernLabel, modernLight, plusDark,
     * plusLight and plusThemes, the order bind passes them in.
     */
    public FragmentThemesBinding(ConstraintLayout rootView, TextView textView, ThemePreview themePreview, TextView textView2, ThemePreview themePreview2, ThemePreview themePreview3, ThemePreview themePreview4, Group group) {
        this.rootView = rootView;
        this.classicLabel = textView;
        this.modernDark = themePreview;
        this.modernLabel = textView2;
        this.modernLight = themePreview2;
        this.plusDark = themePreview3;
        this.plusLight = themePreview4;
        this.plusThemes = group;
    }

    public static FragmentThemesBinding bind(View view) {
        // The barrier is optional: it is looked up but neither checked nor stored, so the layout
        // may omit it.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierEnd);
        // i tracks the ID under check and the final throw reads it, so it is set before each
        // required lookup and left alone for optional ones.
        int i = R.id.classic_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.modern_dark;
            ThemePreview themePreview = (ThemePreview) ViewBindings.findChildViewById(view, i);
            if (themePreview != null) {
                i = R.id.modern_label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.modern_light;
                    ThemePreview themePreview2 = (ThemePreview) ViewBindings.findChildViewById(view, i);
                    if (themePreview2 != null) {
                        i = R.id.plus_dark;
                        ThemePreview themePreview3 = (ThemePreview) ViewBindings.findChildViewById(view, i);
                        if (themePreview3 != null) {
                            i = R.id.plus_light;
                            ThemePreview themePreview4 = (ThemePreview) ViewBindings.findChildViewById(view, i);
                            if (themePreview4 != null) {
                                i = R.id.plus_themes;
                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                if (group != null) {
                                    i = R.id.space1;
                                    if (((Space) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.space2;
                                        if (((Space) ViewBindings.findChildViewById(view, i)) != null) {
                                            // space3 through space5 and space_before_previews are
                                            // optional and their results unused; they leave i
                                            // unchanged because width05 is assigned before the
                                            // next required check.
                                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.space3);
                                            Space space2 = (Space) ViewBindings.findChildViewById(view, R.id.space4);
                                            Space space3 = (Space) ViewBindings.findChildViewById(view, R.id.space5);
                                            Space space4 = (Space) ViewBindings.findChildViewById(view, R.id.space_before_previews);
                                            i = R.id.width05;
                                            if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                                // width47 and width53 are optional guidelines,
                                                // fetched but unused, between the required width05
                                                // and width95 checks.
                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.width47);
                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.width53);
                                                i = R.id.width95;
                                                if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                                    // The cast requires the bound view to be a
                                                    // ConstraintLayout; it becomes the root that getRoot
                                                    // returns.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    return new FragmentThemesBinding(constraintLayout, textView, themePreview, textView2, themePreview2, themePreview3, themePreview4, group);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null; the message uses the resource name of the
        // ID last stored in i, e.g. plus_themes if the group is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
