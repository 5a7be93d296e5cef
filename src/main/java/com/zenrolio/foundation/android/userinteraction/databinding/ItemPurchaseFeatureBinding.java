/*
 * Binds the item_purchase_feature layout, a row with a title and a summary text. inflate creates
 * the row and passes its root to bind, which resolves summary before title and throws on the first
 * missing one, so any returned binding carries both views.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrolio.foundation.android.userinteraction.R;

/** View binding of layout item_purchase_feature. */
public final class ItemPurchaseFeatureBinding implements ViewBinding {

    private final View rootView;
    public final TextView summary;
    public final TextView title;

    private ItemPurchaseFeatureBinding(View rootView, TextView summary, TextView title) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemPurchaseFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row root gets layout params from parent but is not attached here. The same method
        // therefore serves callers that add the view themselves and callers that pass
        // attachToParent true.
        View root = inflater.inflate(R.layout.item_purchase_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ItemPurchaseFeatureBinding bind(View rootView) {
        // findChildViewById searches only below rootView, so an ID placed on the root itself is
        // not found here.
        TextView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
        if (summary == null) {
            throw missing(rootView, R.id.summary);
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw missing(rootView, R.id.title);
        }
        return new ItemPurchaseFeatureBinding(rootView, summary, title);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
