/*
 * RecyclerView adapter that shows a list of feature strings, one row per string.
 * onCreateViewHolder inflates the feature row layout into a FeatureViewHolder. onBindViewHolder
 * writes the string at the row's position into that row's text view through the holder's view
 * binding. The adapter keeps the list it was given, and getItemCount reads its size on each call.
 */
package ui.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingExtensionsKt;
import app.ui.binding.ViewBinder;
import app.ui.binding.ViewHolderProperty;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ItemSubscriptionFeatureBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureListAdapter extends RecyclerView.Adapter {
    public final List<String> features;

    public FeatureListAdapter(List<String> featuresList) {
        Intrinsics.checkNotNullParameter(featuresList, "featuresList");
        this.features = featuresList;
    }

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        // Property metadata for the delegated "binding" property
        public static final kotlin.reflect.KProperty<Object>[] bindingProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(FeatureViewHolder.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ItemSubscriptionFeatureBinding;", 0))};
        /**
         * The supplied function builds a ViewBinder for the row binding class and binds it to this
         * holder. Reads go through getValue with the property metadata above.
         */
        public final ViewHolderProperty binding = ViewBindingExtensionsKt.bindViewHolder(this, new Function1() {
            @Override
            public Object invoke(Object holder) {
                return new ViewBinder<>(ItemSubscriptionFeatureBinding.class).bind(FeatureViewHolder.this);
            }
        });

        public FeatureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder creates only FeatureViewHolder. position must
        // run from 0 to size minus one, or List.get throws.
        FeatureViewHolder featureHolder = (FeatureViewHolder) holder;
        String item = this.features.get(position);
        kotlin.reflect.KProperty<Object> property = FeatureViewHolder.bindingProperties[0];
        ((ItemSubscriptionFeatureBinding) featureHolder.binding.getValue(featureHolder, property)).text.setText(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_subscription_feature, parent, false);
        // A null inflation result fails fast with IllegalStateException rather than building a
        // holder with no view.
        if (view == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return new FeatureViewHolder(view);
    }
}
