package com.zenrolio.foundation.android.userinteraction.congratulations;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.congratulations.databinding.ItemCongratulationsFeatureBinding;

import app.ui.binding.ViewHolderBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function that builds an ItemCongratulationsFeatureBinding for a view holder
 * through ViewHolderBinder. CongratulationsAdapter hands it to bindViewHolder as each
 * FeatureViewHolder is created.
 */
public final class ItemBindingFactory extends Lambda implements Function1 {
    public final RecyclerView.ViewHolder $viewHolder;

    public ItemBindingFactory(RecyclerView.ViewHolder viewHolder) {
        // Arity 1 matches Function1.
        super(1);
        this.$viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerView.ViewHolder it = (RecyclerView.ViewHolder) obj;
        // A null argument throws here, even though its value is not otherwise read.
        Intrinsics.checkNotNullParameter(it, "it");
        // Binds through the holder captured at construction rather than the argument.
        return new ViewHolderBinder<>(ItemCongratulationsFeatureBinding.class).bind(this.$viewHolder);
    }
}
