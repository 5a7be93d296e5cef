/*
 * Shows every plan offering so the user can pick one. Config, preset plan, offerings and discount
 * come from fragment arguments through delegated properties. onViewCreated connects the toolbar,
 * back press, purchase button, plan list and scroll container to small action objects that call
 * back into this fragment. showPlanFeatures keeps selectedProduct and the feature rows in step.
 * The binding is made lazily from the view and dropped in onDestroyView, so getBinding works only
 * while a view exists.
 */
package app.subscription2;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionChoosePlanBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

import app.arguments.FragmentArgumentDelegateProvider;
import app.arguments.FragmentArgumentProperty;
import app.calculator4.ActionClickListener;
import app.calculator4.DispatchClickListener;
import haptics.HapticsController;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The full list of plans, opened from a paywall's "view all plans": the chosen plan's features,
 * and continue, which hands the chosen product back under "RC_PURCHASE".
 */
public final class ChoosePlanFragment extends BaseSubscriptionFragment {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    /** The argument properties; 1 to 4 are config, selectedPlan, offerings and discount. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegates = new KProperty[]{
            property("binding", "Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/FragmentSubscriptionChoosePlanBinding;"),
            property("config", "Lcom/zenrolio/foundation/android/userinteraction/subscription/model/SubscriptionConfig;"),
            property("selectedPlan", "I"),
            property("offerings", "Ljava/util/List;"),
            property("discount", "I")};

    /**
     * Each property is made from the delegate at the same index its getter passes. If the
     * delegates array is reordered, these indexes and the getters' must change together.
     */
    public final FragmentArgumentProperty<SubscriptionConfig> config = argument(1);
    public final FragmentArgumentProperty<Integer> selectedPlan = argument(2);
    public final FragmentArgumentProperty<List<ProductOffering>> offerings = argument(3);
    public final FragmentArgumentProperty<Integer> discount = argument(4);

    public final HapticsController subscriptionTracker = new HapticsController();
    public Product selectedProduct;
    private FragmentSubscriptionChoosePlanBinding binding;

    public ChoosePlanFragment() {
        super(R.layout.fragment_subscription_choose_plan);
    }

    private static KProperty<Object> property(String name, String type) {
        // The getter signature is built from the name. For example, "selectedPlan" with "I" gives
        // "getSelectedPlan()I".
        return (KProperty<Object>) (KProperty<?>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                ChoosePlanFragment.class, name, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()" + type, 0));
    }

    @SuppressWarnings("unchecked")
    private <T> FragmentArgumentProperty<T> argument(int index) {
        return (FragmentArgumentProperty<T>) new FragmentArgumentDelegateProvider<T>(null).provideDelegate(this, delegates[index]);
    }

    public SubscriptionConfig getConfig() {
        return config.getValue(this, delegates[1]);
    }

    public int getSelectedPlan() {
        return selectedPlan.getValue(this, delegates[2]);
    }

    public List<ProductOffering> getOfferings() {
        return offerings.getValue(this, delegates[3]);
    }

    public int getDiscount() {
        return discount.getValue(this, delegates[4]);
    }

    public FragmentSubscriptionChoosePlanBinding getBinding() {
        // requireView throws IllegalStateException when there is no view, for example after
        // onDestroyView.
        if (binding == null) {
            binding = FragmentSubscriptionChoosePlanBinding.bind(requireView());
        }
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubscriptionConfig config = getConfig();
        FragmentSubscriptionChoosePlanBinding binding = getBinding();
        // Haptic and sound feedback follow the config's vibration and sound switches.
        subscriptionTracker.applyConfig(config.isVibrationEnabled(), config.isSoundEnabled());

        binding.toolbar.setNavigationOnClickListener(new DispatchClickListener(this, 16));
        // Tied to the view's lifecycle owner, so the back callback goes away with the view; true
        // registers it enabled.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(),
                true, new BackPressCallback(this));
        binding.purchaseButton.setOnClickListener(new ActionClickListener(this, 14));
        animatePurchaseButton(binding.purchaseButton);

        List<ProductOffering> offerings = getOfferings();
        binding.plans.updateOfferings(getDiscount(), offerings);
        binding.plans.setOnPlanClickedListener(new ContinueAction(this));
        int selected = getSelectedPlan();
        // A preset index outside the list leaves nothing selected and no features shown until the
        // user picks. With three offerings, -1 and 3 both fail this check.
        if (selected >= 0 && selected < offerings.size()) {
            binding.plans.selectPlan(selected);
            showPlanFeatures(offerings.get(selected).product);
        }
        // Registered after the preset selection, whose features have already been shown directly
        // above.
        binding.plans.setOnPlanSelectedListener(new OfferingSelectedOptionAction(this));

        binding.scrollContainer.setScrollChanged(new ScrollShadowAction(this));
        binding.scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollShadowLayoutListener(binding.scrollContainer, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next getBinding binds to the new view instead of holding the destroyed
        // one.
        binding = null;
    }

    /** Makes the product the chosen one and lists its features. */
    public void showPlanFeatures(Product product) {
        // Kept in a field so later actions, such as continue, can read the current choice.
        selectedProduct = product;
        PromotionRows.show(getBinding().featuresList, getConfig().getPromotionItems().get(product));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
