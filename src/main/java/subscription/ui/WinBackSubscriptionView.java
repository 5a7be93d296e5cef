/*
 * Builds the win-back paywall body by inflating a scrollable frame and placing the discount and
 * feature carousel layout inside it. The host must call setScrollObserver before createView,
 * because createView hands the observer to the scroll view once and never again. createView also
 * creates the padding updater, so setTopInset has an effect only after a view exists. Each
 * createView call replaces the updater, so later insets go to the newest view only.
 */
package subscription.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeWinBackBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarouselAdapter;

import java.util.List;

import ui.subscription2.PlanSelectionListener;
import ui.subscription2.SubscriptionView;

/** The win-back paywall body: the discount title and a carousel of the features given back. */
public final class WinBackSubscriptionView implements SubscriptionViewProvider, SubscriptionView {
    /**
     * Stays null until createView builds a view, and then pads only that view.
     */
    private TopPaddingUpdater topPaddingUpdater;
    /**
     * Read only inside createView, so a change made afterwards does not reach a view already
     * built.
     */
    private PlanSelectionListener scrollObserver;

    @Override
    public View createView(Context context, FrameLayout container, SubscriptionConfig2 config) {
        // The config must carry a WinBack type; any other type makes this cast throw.
        SubscriptionType2.WinBack type = (SubscriptionType2.WinBack) config.getType();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the caller adds the returned root to the container
        // itself.
        IncludeContentScrollableBinding binding = IncludeContentScrollableBinding.bind(
                inflater.inflate(R.layout.include_content_scrollable, container, false));
        binding.contentScrollView.setScrollObserver(scrollObserver);
        topPaddingUpdater = new TopPaddingUpdater(binding);
        // Inflated against contentContainer for its layout params, then added at the end once its
        // text and adapter are set.
        View content = inflater.inflate(R.layout.include_win_back, binding.contentContainer, false);
        IncludeWinBackBinding winBack = IncludeWinBackBinding.bind(content);
        // The percent fills the title's format argument, so a percent of 30 shows in the string's
        // placeholder.
        winBack.discountValueText.setText(context.getString(R.string.subscription_discount_title_text, type.percent));
        winBack.featuresCarousel.setAdapter(
                new FeaturesCarouselAdapter(winBack.featuresCarousel, config.getDarkTheme(), items(type.features)));
        binding.contentContainer.addView(content);
        return binding.getRoot();
    }

    @Override
    public void setScrollObserver(PlanSelectionListener scrollObserver) {
        this.scrollObserver = scrollObserver;
    }

    /** Before createView has run there is nothing to pad. */
    @Override
    public void setTopInset(int topInset) {
        if (topPaddingUpdater != null) {
            topPaddingUpdater.invoke(topInset);
        }
    }

    private static List<Feature> items(Features features) {
        // Static and Dynamic features both keep their items in a list, which is read the same way.
        return features instanceof Features.Static
                ? ((Features.Static) features).items
                : ((Features.Dynamic) features).items;
    }
}
