/*
 * Shows the discount paywall from a SubscriptionConfig kept in the fragment arguments.
 * onViewCreated reads that config, fills the title, subtitle and discount texts, wires the buttons
 * and the plan picker, and attaches scroll and layout listeners that get the theme's surface and
 * tint colors. The plans and the chosen product arrive later as the "RC_PRICES_READY" and
 * "RC_PRODUCT_SELECTED" fragment results. The view binding is built lazily from the current view
 * and dropped in onDestroyView, so getBinding only works while a view exists. updateFeatureList
 * records the chosen product and rebuilds the feature rows for it.
 */
package app.subscription2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionDiscountBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Collections;
import java.util.List;

import app.calculator4.ActionClickListener;
import app.colorpicker.ColorSliderController;
import app.theme.ThemeUtils;
import haptics.HapticsController;

/**
 * The discount paywall (SubscriptionType.DISCOUNT): the discount title, the features of the chosen
 * plan and the discounted plans, which are filled when the "RC_PRICES_READY" result arrives.
 */
public final class DiscountFragment extends BaseSubscriptionFragment {
    public static final Companion Companion = new Companion();
    /** Kept in the arguments under the key ui.fragment.createStore gives a property named config. */
    private static final String KEY_CONFIG = "com.zenrolio.androidx.config";

    /**
     * Set up in onViewCreated with the config's vibration and sound flags.
     */
    public final HapticsController subscriptionTracker = new HapticsController();
    /**
     * Starts as the immutable empty list, so code that fills it must assign a new list rather than
     * add to this one.
     */
    public List<ProductOffering> offerings = Collections.emptyList();
    public List<ProductOffering> allOfferings = Collections.emptyList();
    /**
     * Null until updateFeatureList first runs, because only that method sets it here.
     */
    public Product selectedProduct;
    /** True while the content is scrolled to its top. */
    public boolean autoSelect = true;
    /** True while the content is scrolled to its bottom. */
    public boolean isPlanSelected;
    /**
     * Cached by getBinding and cleared in onDestroyView, so a recreated view gets a fresh binding
     * instead of the old view's widgets.
     */
    private FragmentSubscriptionDiscountBinding binding;

    public DiscountFragment() {
        super(R.layout.fragment_subscription_discount);
    }

    public SubscriptionConfig getConfig() {
        // requireArguments throws when no arguments were set at all, and the check below covers a
        // bundle that lacks the key.
        SubscriptionConfig config = requireArguments().getParcelable(KEY_CONFIG);
        if (config == null) {
            throw new IllegalStateException("No config was given to the discount paywall.");
        }
        return config;
    }

    public void setConfig(SubscriptionConfig config) {
        // Existing arguments are reused so their other keys survive; setArguments throws once the
        // fragment's state is saved, so call this before the fragment is shown.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putParcelable(KEY_CONFIG, config);
        setArguments(arguments);
    }

    public FragmentSubscriptionDiscountBinding getBinding() {
        // requireView throws before a view exists or after it is destroyed, so this only works
        // between onViewCreated and onDestroyView.
        if (binding == null) {
            binding = FragmentSubscriptionDiscountBinding.bind(requireView());
        }
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubscriptionConfig config = getConfig();
        FragmentSubscriptionDiscountBinding binding = getBinding();
        // Haptics are configured before any listener below can fire a click.
        subscriptionTracker.applyConfig(config.isVibrationEnabled(), config.isSoundEnabled());

        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 15));
        binding.skipButton.setVisibility(config.getShowSkipButton() ? View.VISIBLE : View.GONE);
        binding.skipButton.setOnClickListener(new PaywallClickListener(this, 0));
        binding.purchaseButton.setOnClickListener(new PaywallClickListener(this, 1));
        animatePurchaseButton(binding.purchaseButton);

        binding.titleText.setText(config.getSubscriptionTitle());
        Integer subtitle = config.getSubtitle();
        // The subtitle is a string resource id; when it is null the text view is hidden and left
        // unset, and the null check guards the unboxing.
        binding.subtitleText.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        if (subtitle != null) {
            binding.subtitleText.setText(subtitle);
        }
        // The discount value is passed as the format argument of the title string resource.
        binding.discountText.setText(getString(R.string.subscription_discount_title_text, config.getDiscountConfig().discount));
        binding.plans.setOnPlanSelectedListener(new PurchaseButtonTextUpdater(this));

        // Both colors are resolved once per view and handed to the scroll and layout listeners
        // below.
        int backgroundColor = ThemeUtils.resolveAttributeInt(requireActivity(), R.attr.colorSurface);
        int contentColor = ThemeUtils.resolveAttributeInt(requireActivity(), R.attr.subscriptionToolbarTintColor);
        ColorSliderController statusBarController = new ColorSliderController(this, new StatusBarColorUpdater(this));
        ColorSliderController navigationBarController = new ColorSliderController(this, new NavigationBarColorUpdater(this));
        // One scroll listener drives both bar controllers, so the status bar and the navigation
        // bar react to the same scroll position.
        binding.scrollContainer.setScrollChanged(
                new ScrollShadowUpdater2(this, statusBarController, backgroundColor, contentColor, navigationBarController));
        // A global layout listener runs after every layout pass of the tree, not just the first
        // one.
        binding.scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new BottomFadeLayoutListener(binding.scrollContainer, this, contentColor));

        // These listeners are tied to this fragment's lifecycle, and results are delivered only
        // while it is at least started.
        FragmentKt.setFragmentResultListener(this, "RC_PRICES_READY", new PlansBundleRestoreCallback(this));
        FragmentKt.setFragmentResultListener(this, "RC_PRODUCT_SELECTED", new ProductRestoreCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view so it is not held while the fragment object lives on, for
        // example on the back stack.
        binding = null;
    }

    /** Makes the product the chosen one and lists its features, one row per promotion item. */
    public static void updateFeatureList(DiscountFragment fragment, Product product) {
        fragment.selectedProduct = product;
        // When the lookup for this product gives null, PromotionRows only empties the list.
        PromotionRows.show(fragment.getBinding().featuresList, fragment.getConfig().getPromotionItems().get(product));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
