/*
 * Supplies the cards of FeaturesCarousel from a fixed list. When the list has entries it reports
 * Integer.MAX_VALUE items, so the row does not run out while it scrolls. Each position is mapped
 * back to a list entry by remainder, and each inflated card keeps its view binding in Holder for
 * reuse.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ItemFeatureBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;

/** Feature cards of a carousel, repeated without end so the carousel can keep scrolling (darkTheme is not used yet). */
public class FeaturesCarouselAdapter extends RecyclerView.Adapter<FeaturesCarouselAdapter.Holder> {

    /**
     * Binds the card layout once when the view is created, so rebinding a recycled card only sets
     * new values.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final ItemFeatureBinding binding;

        Holder(View view) {
            super(view);
            binding = ItemFeatureBinding.bind(view);
        }
    }

    private final FeaturesCarousel carousel;
    private final List<Feature> features;

    /**
     * darkTheme is accepted but not stored; the list is kept as given, not copied.
     */
    public FeaturesCarouselAdapter(FeaturesCarousel carousel, boolean darkTheme, List<Feature> features) {
        this.carousel = carousel;
        this.features = features;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 items, so onBindViewHolder is never called and never takes a
        // remainder by zero.
        return features.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        View view = LayoutInflater.from(carousel.getContext()).inflate(R.layout.item_feature, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position wraps around the list; with 3 features, position 7 gives 7 % 3 = 1, the
        // second feature.
        Feature feature = features.get(position % features.size());
        holder.binding.image.setImageResource(feature.a);
        holder.binding.title.setText(feature.b);
        holder.binding.summary.setText(feature.c);
    }
}
