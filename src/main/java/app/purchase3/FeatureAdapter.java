/*
 * Shows purchase features in a RecyclerView, one row per list entry. onCreateViewHolder inflates
 * the feature row layout without attaching it, and RecyclerView attaches it. Each holder has a
 * view-binding delegate, read through the property reference in $$delegatedProperties.
 * onBindViewHolder uses it to set the row's title and summary from the feature at that position.
 * The row count is the list size, so an empty list shows no rows.
 */
package app.purchase3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingExtensionsKt;
import app.ui.binding.ViewBinder;
import app.ui.binding.ViewHolderProperty;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.databinding.ItemPurchaseFeatureBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FeatureAdapter extends RecyclerView.Adapter {
    public final List<PurchaseFeature> features;

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds one reference, to the binding property; index 0 is the key that getValue is called
         * with.
         */
        public static final KProperty<Object>[] $$delegatedProperties;
        /**
         * The binding is built from the holder's item view by the delegate, not in the
         * constructor.
         */
        public final ViewHolderProperty binding$delegate = ViewBindingExtensionsKt.bindViewHolder(this,
                it -> new ViewBinder<>(ItemPurchaseFeatureBinding.class).bind(this));

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl bindingReference = new PropertyReference1Impl(FeatureViewHolder.class, "binding",
                    "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ItemPurchaseFeatureBinding;",
                    0);
            properties[0] = Reflection.property1(bindingReference);
            $$delegatedProperties = properties;
        }

        public FeatureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public FeatureAdapter(List<PurchaseFeature> list) {
        Intrinsics.checkNotNullParameter(list, "features");
        this.features = list;
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewHolderProperty bindingDelegate = holder.binding$delegate;
        // The delegate is read once for the title and once for the summary, each time with the
        // same property reference.
        TextView title = ((ItemPurchaseFeatureBinding) bindingDelegate.getValue(holder, FeatureViewHolder.$$delegatedProperties[0])).title;
        title.setText(this.features.get(i).title);
        ((ItemPurchaseFeatureBinding) bindingDelegate.getValue(holder, FeatureViewHolder.$$delegatedProperties[0])).summary.setText(this.features.get(i).summary);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_purchase_feature, viewGroup, false);
        // inflate is expected to return the row view; a null result fails here instead of later
        // inside the holder.
        if (view == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return new FeatureViewHolder(view);
    }
}
