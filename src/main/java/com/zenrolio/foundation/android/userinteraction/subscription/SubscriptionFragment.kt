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
import callback.DialogCallback
import callback.PurchaseCallback
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentAppBarBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentPricesBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscription2Binding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2
import com.zenrolio.foundation.android.userinteraction.subscription.view.ElevationController
import com.zenrolio.foundation.android.userinteraction.subscription.view.PlanIndex
import com.zenrolio.foundation.android.userinteraction.subscription.view.ScrollingContent
import com.zenrolio.foundation.android.userinteraction.subscription.view.buildTitle
import dialog.FeatureDetailsDialogFragment
import extensions.analyticsName
import extensions.createCheckoutEvent
import extensions.getProduct
import extensions.getPromotion
import feedback.InteractionFeedback
import insets.doOnApplyWindowInsets
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import presenter.SubscriptionContentPresenter
import presenter.SubscriptionFooterPresenter
import presenter.SubscriptionHeaderPresenter
import purchase.PurchaseManager
import time.DurationFormatter

internal class SubscriptionFragment : Fragment(R.layout.fragment_subscription2) {
    var config: SubscriptionConfig2 by createStore()
    private val viewModel: SubscriptionViewModel by viewModels {
        viewModelFactory {
            initializer { SubscriptionViewModel(config) }
        }
    }
    private val headerStateRenderer = InteractionFeedback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view callback can call perform().
        headerStateRenderer.setup(config.isVibrationEnabled, config.isSoundEnabled)
    }

    override fun onStart() {
        super.onStart()
        // viewLifecycleOwner exists only while the view does; onStart runs after onViewCreated, so
        // it is available here and ties the listener to the view rather than the fragment.
        PurchaseManager.getInstance().addListener(
            viewLifecycleOwner,
            PurchaseCallback(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subscriptionHeaderPresenter = SubscriptionHeaderPresenter(config)
        val priceView = SubscriptionContentPresenter(config)
        val footerView = SubscriptionFooterPresenter()

        priceView.onScrollChanged = { scrollState ->
            subscriptionHeaderPresenter.onContentScrolled(scrollState)
            footerView.onContentScrolled(scrollState)
        }

        val subscriptionConfig = priceView.config
        // Only the Standard type reports a scroll position to the header.
        if (subscriptionConfig.type is SubscriptionType2.Standard) {
            priceView.standardContent.scrollPosition = {
                subscriptionHeaderPresenter.scrollPosition = it
            }
        }

        val type = subscriptionConfig.type
        // The footer shadow is used only when the content scrolls.
        footerView.showShadow = priceView.contentFor(type) is ScrollingContent

        subscriptionHeaderPresenter.onCloseClick = {
            headerStateRenderer.perform()
            viewModel.commandChannel.p(SubscriptionCommand.Close)
        }

        footerView.onPlanSelected = { planIndex: PlanIndex ->
            headerStateRenderer.perform()
            viewModel.mutableUiState.update { it.copy(selectedPlanIndex = planIndex) }
        }

        footerView.onPurchaseClick = {
            headerStateRenderer.perform()
            val purchaseConfig = viewModel.config
            val products = purchaseConfig.type.products
            val uiState = viewModel.uiState
            val discount = products.getProduct(uiState.value.selectedPlanIndex)
            val product = discount.discountProduct ?: discount.product
            val duration = DurationFormatter.format(
                System.currentTimeMillis() - viewModel.startTime,
                DurationFormatter.Seconds::class.java
            )
            val productName = product.analyticsName()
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
            viewModel.commandChannel.p(SubscriptionCommand.Purchase(product))
        }

        // Callbacks are assigned before binding so the click listeners below invoke them.
        val binding = FragmentSubscription2Binding.bind(view)

        val appBarBinding = ComponentAppBarBinding.inflate(
            LayoutInflater.from(view.context),
            binding.appBarContainer,
            false
        ).also { subscriptionHeaderPresenter.binding = it }
        val appBar = appBarBinding.root
        // Built from the initial top padding, not the current one, so repeated inset dispatches do
        // not stack the status bar height.
        appBar.doOnApplyWindowInsets { v, insets, initialPadding ->
            v.setPadding(
                v.paddingLeft,
                initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                v.paddingRight,
                v.paddingBottom
            )
        }
        val appBarContext = appBar.context
        // Calls the presenter's current onCloseClick at click time, not at setup.
        appBarBinding.closeButton.setOnClickListener { subscriptionHeaderPresenter.onCloseClick() }
        val title = appBarBinding.title
        title.text = buildTitle(appBarContext, subscriptionHeaderPresenter.config.title)
        if (subscriptionHeaderPresenter.titleMode == SubscriptionHeaderPresenter.TitleMode.SCROLL_DEPENDENT) {
            // The title fades and slides in while the content scrolls.
            title.alpha = 0f
            // The height is 0 until layout. With a 56 px title, the offset becomes 28 px.
            title.doOnLayout { title.translationY = title.height * 0.5f }
        }

        priceView.contentFor(type).setOnScrollChangedListener { priceView.onScrollChanged(it) }
        val contentView = priceView.contentFor(type).createView(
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
        // The parent is null until addView further down, so the elevation setup waits for attach.
        // If the parent is not a View, no controller is set.
        pricesRoot.doOnAttach {
            val parent = pricesRoot.parent as? View
            if (parent != null) {
                val elevationController = ElevationController(parent, 8f)
                if (footerView.showShadow) {
                    val animation = elevationController.animation
                    // Scrolling content starts with the footer raised (value 1) because content
                    // sits beneath it from the first frame.
                    animation.setStartValue(1f)
                    animation.start()
                }
                footerView.elevationController = elevationController
            }
        }
        pricesBinding.button1.setOnClickListener { footerView.onPlanSelected(PlanIndex.FIRST) }
        pricesBinding.button2.setOnClickListener { footerView.onPlanSelected(PlanIndex.SECOND) }
        pricesBinding.button3.setOnClickListener { footerView.onPlanSelected(PlanIndex.THIRD) }
        val purchaseButton = pricesBinding.purchaseButton
        purchaseButton.setOnClickListener { footerView.onPurchaseClick() }

        // Reserve room for the longest of the notice texts.
        pricesBinding.noticePlaceholder.text = listOf(
            pricesRoot.context.getString(R.string.subscription_notice, 99),
            pricesRoot.context.getString(R.string.subscription_renewal),
            pricesRoot.context.getString(R.string.subscription_notice_forever)
        ).maxBy { it.length }
        footerView.bindPurchaseButton(purchaseButton)

        // The header height is 0 before layout. The content is told the measured height once the
        // app bar has been laid out inside its container.
        appBar.doOnLayout {
            priceView.contentFor(subscriptionConfig.type).setHeaderHeight(appBar.height)
        }

        // Same as the app bar, but for the bottom edge and the navigation bar.
        pricesRoot.doOnApplyWindowInsets { v, insets, initialPadding ->
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
        }

        // Added only after all listeners and attach or layout hooks are in place, so those hooks
        // fire on this attach.
        binding.appBarContainer.addView(appBar)
        binding.contentContainer.addView(contentView)
        binding.pricesContainer.addView(pricesRoot)

        // Both collections use the view lifecycle scope, so they stop with the view.
        // handleCommand's requireActivity calls are not reached after the view is destroyed.
        viewModel.commands
            .onEach(::handleCommand)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each state reaches the content presenter first, then the footer.
        viewModel.uiState
            .onEach(priceView::renderUiState)
            .onEach(footerView::renderUiState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleCommand(command: SubscriptionCommand) {
        when (command) {
            is SubscriptionCommand.Close -> {
                // Closing goes through the back dispatcher, so registered back callbacks still
                // run.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is SubscriptionCommand.OpenFeatureDetails -> {
                FeatureDetailsDialogFragment.show(
                    requireContext(),
                    config.theme,
                    config.dialogConfig,
                    config.isVibrationEnabled,
                    config.isSoundEnabled,
                    DialogCallback(this, 1)
                )
            }

            is SubscriptionCommand.Purchase -> {
                PurchaseManager.getInstance().purchase(
                    requireActivity(),
                    command.product
                )
            }

            SubscriptionCommand.CompletePurchase -> {
                // The result is set before finish() so it is delivered to the caller.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_PURCHASED, true)
                )
                requireActivity().finish()
            }
        }
    }

    companion object {
        const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED"
    }
}
