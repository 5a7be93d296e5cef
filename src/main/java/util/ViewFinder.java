package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view binding's child views by id. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with the given id among the root's children (not the root itself), or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
