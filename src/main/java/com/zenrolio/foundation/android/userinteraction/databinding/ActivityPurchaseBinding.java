/*
 * Binds the five required views of the activity_purchase layout. inflate creates the tree and
 * passes its root to bind, which looks up each ID among the root's descendants in a fixed order
 * and throws on the first one not found, so a returned binding always has every field set.
 * close_button and image are held as plain View, so any view type there satisfies them. A view of
 * another type under features, price or purchase_button fails with a ClassCastException at the
 * assignment.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.R;

/** View binding of layout activity_purchase. */
public final class ActivityPurchaseBinding implements ViewBinding {

    private final View rootView;
    public final View closeButton;
    public final RecyclerView features;
    public final View image;
    public final TextView price;
    public final RedistButton purchaseButton;

    private ActivityPurchaseBinding(View rootView, View closeButton, RecyclerView features, View image, TextView price, RedistButton purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.features = features;
        this.image = image;
        this.price = price;
        this.purchaseButton = purchaseButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards gives the root layout
        // params from the parent either way. With attachToParent true, the parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ActivityPurchaseBinding bind(View rootView) {
        // Checks run in declaration order, so if both image and price are missing the exception
        // names image only.
        View closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw missing(rootView, R.id.close_button);
        }
        RecyclerView features = ViewBindings.findChildViewById(rootView, R.id.features);
        if (features == null) {
            throw missing(rootView, R.id.features);
        }
        View image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw missing(rootView, R.id.image);
        }
        TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
        if (price == null) {
            throw missing(rootView, R.id.price);
        }
        RedistButton purchaseButton = ViewBindings.findChildViewById(rootView, R.id.purchase_button);
        if (purchaseButton == null) {
            throw missing(rootView, R.id.purchase_button);
        }
        return new ActivityPurchaseBinding(rootView, closeButton, features, image, price, purchaseButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
