/*
 * Shows a subscription screen made of a header in the app bar, a scrolling plan content view and a
 * prices footer, all driven by one SubscriptionViewModel built from the stored config. In
 * onViewCreated, the content's scroll position feeds both the header and the footer. Footer taps
 * update the view model's state or send it actions, and the header's callback sends a Back action.
 * Two flows are collected for the view's lifetime: states go to the footer's renderer, and actions
 * go to handleCommand, which navigates back, shows a no-internet dialog, starts a purchase or
 * finishes the activity with a result.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ui.fragment.createStore
import app.calculator4.DispatchClickListener
import app.plans.ui.PlansScreen
import app.plans.ui.PricesButtonClickListener
import app.plans.ui.PricesClickListener
import app.plans.ui.PricesComponent
import app.plans.ui.SubscriptionPlans
import app.subscription5.DismissHandler
import app.subscription5.SubscriptionListener
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentAppBarBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentPricesBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscription2Binding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2
import a0.a0_2
import dialog.NoInternetDialog
import extensions.createCheckoutEvent
import feedback.InteractionFeedback
import insets.doOnApplyWindowInsets
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import purchase.PurchaseManager
import subscription.ui.StandardSubscriptionView
import time.DurationFormatter
import ui.subscription2.PlanIndex
import ui.subscription2.PlanSelectionListener
import ui.subscription2.PlanType
import ui.subscription2.SubscriptionView
import ui.subscription2.SurfaceAnimator
import ui.subscription2.UiState
import ui.subscription2.buildProLabel

internal class SubscriptionFragment : Fragment(R.layout.fragment_subscription2) {
    /**
     * Both onCreate and the view model factory read this, so it must be set before the fragment is
     * created or the view model is first accessed.
     */
    var config: SubscriptionConfig2 by createStore()
    /**
     * The factory runs only when the fragment-scoped view model is first created, so a later
     * change to config does not reach an existing view model.
     */
    val viewModel: SubscriptionViewModel by viewModels {
        viewModelFactory {
            initializer { SubscriptionViewModel(config) }
        }
    }
    /**
     * Plays the tap feedback for header and footer clicks, configured in onCreate from the
     * config's vibration and sound flags.
     */
    private val headerStateRenderer = InteractionFeedback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerStateRenderer.setup(config.vibrationEnabled, config.soundEnabled)
    }

    override fun onStart() {
        super.onStart()
        // Passes viewLifecycleOwner, which is available here because onViewCreated has already run
        // before onStart.
        PurchaseManager.getInstance().addListener(
            viewLifecycleOwner,
            SubscriptionListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subscriptionHeaderPresenter = PlansScreen(config)
        val priceView = SubscriptionPlans(config)
        val footerView = PricesComponent()

        // The content's scroll offset moves the header, and canScrollDown tells the footer whether
        // more content lies below; the canScrollUp argument is ignored.
        priceView.listener = PlanSelectionListener { scrollY, _, canScrollDown ->
            subscriptionHeaderPresenter.onContentScrolled(scrollY)
            footerView.onContentScrolled(canScrollDown)
        }

        val subscriptionConfig = priceView.config
        // Only the Standard type reports its title's scroll position, and the cast assumes its
        // plan view is a StandardSubscriptionView.
        if (subscriptionConfig.type is SubscriptionType2.Standard) {
            (priceView.getPlan(subscriptionConfig.type) as StandardSubscriptionView).onTitleScrollPositionReady = {
                subscriptionHeaderPresenter.scrollPosition = it
            }
        }

        val type = subscriptionConfig.type
        // Read later in the footer's attach callback to decide whether its surface animation is
        // skipped to the end.
        footerView.isAnimating = priceView.getPlan(type) is SubscriptionView

        subscriptionHeaderPresenter.callback = {
            headerStateRenderer.perform()
            viewModel.events.trySend(SubscriptionAction.Back.instance)
        }

        // The PlanType ordinal indexes PlanIndex.values(), so both enums must keep the same order;
        // the second PlanType selects the second PlanIndex.
        footerView.onPlanSelected = { plan: PlanType ->
            headerStateRenderer.perform()
            // Mask 31 keeps every field but the selected plan.
            viewModel.mutableState.update { UiState.copy(it, false, null, null, null, PlanIndex.values()[plan.ordinal], 31) }
        }

        // Resolves the selected plan's product from the current state, preferring its discount
        // product, then logs a detailed checkout event followed by begin_checkout before sending
        // StartPurchase, which handleCommand hands to PurchaseManager.
        footerView.onButtonClick = {
            headerStateRenderer.perform()
            val purchaseConfig = viewModel.config
            val products = purchaseConfig.type.products
            val uiState = viewModel.stateFlow
            val discount = products.getProduct(uiState.value.selectedPlanIndex)
            val product = discount.discountProduct ?: discount.product
            val duration = DurationFormatter.format(
                System.currentTimeMillis() - viewModel.createdAtMillis,
                DurationFormatter.Seconds::class.java
            )
            val productName = a0_2.F0(product)
            val planIndex = uiState.value.selectedPlanIndex
            val promotion = purchaseConfig.type.getPromotion(planIndex)
            AnalyticsLogger.logEvent(
                createCheckoutEvent(
                    productName,
                    purchaseConfig.placement,
                    duration,
                    purchaseConfig.analyticsType,
                    promotion
                )
            )
            AnalyticsLogger.logEvent("begin_checkout")
            viewModel.events.trySend(SubscriptionAction.StartPurchase(product))
        }

        val binding = FragmentSubscription2Binding.bind(view)

        // Inflated without attaching, so all wiring is done before the view is added to its
        // container near the end.
        val appBarBinding = ComponentAppBarBinding.inflate(
            LayoutInflater.from(view.context),
            binding.appBarContainer,
            false
        ).also { subscriptionHeaderPresenter.binding = it }
        val appBar = appBarBinding.root
        // Starting from the initial padding keeps repeated inset dispatches from stacking; an
        // initial top of 8 px plus a 24 px status bar gives 32 px.
        appBar.doOnApplyWindowInsets { v, insets, initialPadding ->
            v.setPadding(
                v.paddingLeft,
                initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                v.paddingRight,
                v.paddingBottom
            )
        }
        val appBarContext = appBar.context
        appBarBinding.closeButtonContainer.setOnClickListener(DispatchClickListener(subscriptionHeaderPresenter, 14))
        val title = appBarBinding.titleText
        title.text = buildProLabel(appBarContext, subscriptionHeaderPresenter.config.appName)
        if (subscriptionHeaderPresenter.titleMode == PlansScreen.TitleMode.SCROLL_DEPENDENT) {
            // The title fades and slides in while the content scrolls.
            title.alpha = 0f
            // Height is only known after layout, so the title starts half its height lower and
            // fully transparent.
            title.doOnLayout { title.translationY = title.height * 0.5f }
        }

        // Routes the content's scroll callback through the listener set above, reaching both
        // header and footer.
        priceView.getPlan(type).setScrollObserver { scrollY, canScrollUp, canScrollDown -> priceView.listener.onScrolled(scrollY, canScrollUp, canScrollDown) }
        val contentView = priceView.getPlan(type).createView(
            view.context,
            binding.contentContainer,
            subscriptionConfig
        )

        val pricesBinding = ComponentPricesBinding.inflate(
            LayoutInflater.from(view.context),
            binding.pricesContainer,
            false
        ).also { footerView.binding = it }
        val pricesRoot = pricesBinding.root
        // The parent only exists once the footer is attached, so the SurfaceAnimator is built here
        // with 8f. When isAnimating is set, its animation jumps straight to 1f, so the footer
        // starts in its final state without a visible transition.
        pricesRoot.doOnAttach {
            val parent = pricesRoot.parent as? View
            if (parent != null) {
                val elevationController = SurfaceAnimator(parent, 8f)
                if (footerView.isAnimating) {
                    val animation = elevationController.animator
                    animation.animateToFinalPosition(1f)
                    animation.skipToEnd()
                }
                footerView.pricesModel = elevationController
            }
        }
        pricesBinding.planButton1.setOnClickListener(PricesClickListener(footerView, 0))
        pricesBinding.planButton2.setOnClickListener(PricesButtonClickListener(footerView, 0))
        pricesBinding.planButton3.setOnClickListener(PricesClickListener(footerView, 1))
        val purchaseButton = pricesBinding.purchaseButton
        purchaseButton.setOnClickListener(PricesButtonClickListener(footerView, 1))

        // Reserve room for the longest of the notice texts.
        pricesBinding.noticePlaceholder.text = listOf(
            pricesRoot.context.getString(R.string.subscription_notice, 99),
            pricesRoot.context.getString(R.string.subscription_renewal),
            pricesRoot.context.getString(R.string.subscription_notice_forever)
        ).maxBy { it.length }
        footerView.startPurchaseButtonAnimation(purchaseButton)

        // Gives the content a top inset equal to the app bar's measured height, which already
        // includes the status bar padding, so content starts below the bar.
        appBar.doOnLayout {
            priceView.getPlan(subscriptionConfig.type).setTopInset(appBar.height)
        }

        // Adds the navigation bar height to the footer's initial bottom padding, keeping its
        // buttons above the system navigation.
        pricesRoot.doOnApplyWindowInsets { v, insets, initialPadding ->
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
        }

        // The views are attached only after their listeners, insets and layout callbacks are set
        // up.
        binding.appBarContainer.addView(appBar)
        binding.contentContainer.addView(contentView)
        binding.pricesContainer.addView(pricesRoot)

        // Both collections run in the view's lifecycle scope, so they stop when the view is
        // destroyed and restart with a new view.
        viewModel.eventsFlow
            .onEach(::handleCommand)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each state reaches the footer, which shows the plans.
        viewModel.stateFlow
            .onEach(footerView::renderUiState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs on the main thread from the events collection, so activity calls and dialogs are safe
     * to make here.
     */
    private fun handleCommand(command: SubscriptionAction) {
        when (command) {
            is SubscriptionAction.Back -> {
                // Going through the dispatcher lets any registered back callbacks handle the
                // action before the default behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is SubscriptionAction.ShowNoInternetDialog -> {
                NoInternetDialog.showNoInternetDialog(
                    requireContext(),
                    config.noInternetDialogTheme,
                    config.darkTheme,
                    config.vibrationEnabled,
                    config.soundEnabled,
                    DismissHandler(this, 1)
                )
            }

            is SubscriptionAction.StartPurchase -> {
                PurchaseManager.getInstance().purchase(
                    requireActivity(),
                    command.product
                )
            }

            is SubscriptionAction.CompletePurchase -> {
                // Callers can read EXTRA_PURCHASED from the result intent to learn that a purchase
                // completed.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_PURCHASED, true)
                )
                requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Key of the boolean extra set to true in the RESULT_OK intent when a purchase completes.
         */
        const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED"
    }
}
