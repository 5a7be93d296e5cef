package com.zenrolio.foundation.android.userinteraction.congratulations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.congratulations.databinding.ItemCongratulationsFeatureBinding;

import app.ui.binding.ViewHolderProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.extensions.ViewBindingExtensionsKt;

/**
 * Shows a list of feature strings in a RecyclerView, one row per string. onCreateViewHolder
 * inflates the item layout into a FeatureViewHolder, whose binding comes through a
 * ViewHolderProperty built with ItemBindingFactory. onBindViewHolder then fetches that binding and
 * puts the string at the row's position into its feature text view. The list is kept as passed in
 * and read on each call.
 */
public final class CongratulationsAdapter extends RecyclerView.Adapter {
    public final List<String> items;

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds a reflected reference to the binding property, which is passed to
         * ViewHolderProperty.getValue as its property argument.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FeatureViewHolder.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/congratulations/databinding/ItemCongratulationsFeatureBinding;", 0))};
        public final ViewHolderProperty binding;

        public FeatureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The factory captures this holder, so the binding is built for this row's own view.
            this.binding = ViewBindingExtensionsKt.bindViewHolder(this, new ItemBindingFactory(this));
        }
    }

    public CongratulationsAdapter(List<String> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FeatureViewHolder instances.
        FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        KProperty<Object> property = FeatureViewHolder.$$delegatedProperties[0];
        ((ItemCongratulationsFeatureBinding) holder.binding.getValue(holder, property)).featureText.setText(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View inflate = from.inflate(R.layout.item_congratulations_feature, parent, false);
        if (inflate != null) {
            return new FeatureViewHolder(inflate);
        }
        throw new IllegalStateException("Required value was null.".toString());
    }
}
