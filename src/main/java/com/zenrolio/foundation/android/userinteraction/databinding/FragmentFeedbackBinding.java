/*
 * Binds the fragment_feedback layout: a list of issues, a title and an editable feedback field.
 * inflate builds the tree and always ends in bind. bind resolves the three IDs under the root and
 * throws NullPointerException with the missing resource name as soon as one lookup fails, so only
 * a fully resolved set reaches the private constructor.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrolio.foundation.android.userinteraction.R;

/** View binding of layout fragment_feedback. */
public final class FragmentFeedbackBinding implements ViewBinding {

    private final View rootView;
    public final RecyclerView issues;
    public final TextView title;
    public final EditText userFeedback;

    private FragmentFeedbackBinding(View rootView, RecyclerView issues, TextView title, EditText userFeedback) {
        this.rootView = rootView;
        this.issues = issues;
        this.title = title;
        this.userFeedback = userFeedback;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root get layout params that match the
        // parent. Attachment, if asked for, happens on the next line, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static FragmentFeedbackBinding bind(View rootView) {
        RecyclerView issues = ViewBindings.findChildViewById(rootView, R.id.issues);
        if (issues == null) {
            throw missing(rootView, R.id.issues);
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw missing(rootView, R.id.title);
        }
        EditText userFeedback = ViewBindings.findChildViewById(rootView, R.id.user_feedback);
        if (userFeedback == null) {
            throw missing(rootView, R.id.user_feedback);
        }
        return new FragmentFeedbackBinding(rootView, issues, title, userFeedback);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the ID into its package:type/entry form, so the message names the
        // layout entry rather than a bare number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
