/*
 * Shows a purchase screen built from a PurchaseConfig read from the launching intent, and reports
 * whether a purchase went through. onCreate applies the config's theme and feedback settings,
 * sizes the image by screen width and aspect ratio, builds the feature list and subscribes to
 * SubscriptionService. Its callbacks fill in the price, log events and, on a purchase, set the
 * purchased flag and finish. finish always returns RESULT_OK with that flag and the placement, and
 * PurchaseContract turns this into a Boolean for the caller. The contract also builds the
 * launching intent, falling back to the application's own config when none is given.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import analytics.EventParam
import analytics.RedistributionEvent
import app.calculator4.DispatchClickListener
import app.events.EventBus
import app.purchase3.DismissFinisher
import app.purchase3.FeatureAdapter
import app.purchase3.PlacementKey
import app.purchase3.PurchaseConfigProvider
import app.purchase3.PurchaseFeature
import app.purchase3.TouchAreaExpander
import app.windowsize.calculateScreenMetrics
import billing.SubscriptionService
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import dialog.NoInternetDialog
import haptics.HapticsController
import logging.EventTracker
import market.ProductInfo
import market.PurchaseError
import market.PurchaseListener
import market.PurchasedProduct
import screen.ScreenAspectRatio
import utils.convertToPixels
import utils.failNotImplemented
import viewbinding.viewBinding
import java.util.Calendar

class PurchaseActivity : LocalizedActivity(R.layout.activity_purchase) {

    private val binding by viewBinding<ActivityPurchaseBinding>()

    /**
     * Read lazily on first use in onCreate or finish; a missing extra throws, so the launching
     * intent needs a PurchaseConfig under KEY_CONFIG, as PurchaseContract.createIntent puts there.
     */
    val config by lazy { IntentCompat.getParcelableExtra(intent, KEY_CONFIG, PurchaseConfig::class.java) ?: error("Intent does not contain a parcelable value with the key: $KEY_CONFIG.") }

    @JvmField
    val resultHelper = HapticsController()

    /**
     * Set only in onProductPurchased, just before finish, so the result carries true only after a
     * completed purchase.
     */
    private var purchased = false

    @JvmField val createdAtMillis = Calendar.getInstance().timeInMillis

    override fun finish() {
        // The result code is RESULT_OK on every exit, including the close button, so callers must
        // read EXTRA_PURCHASED rather than the code to learn the outcome.
        setResult(
            RESULT_OK, Intent().apply {
                putExtra(EXTRA_PURCHASED, purchased)
                putExtra(EXTRA_PLACEMENT, config.placement)
            }
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate so the activity's views are created
        // with them; dark mode follows the config, not the system setting.
        delegate.localNightMode = if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.theme)
        super.onCreate(savedInstanceState)
        val isVibrationEnabled = config.isVibrationEnabled
        val isSoundEnabled = config.isSoundEnabled
        resultHelper.applyConfig(isVibrationEnabled, isSoundEnabled)

        // Enlarges the close button's touch area once it has been laid out
        val touchAreaPadding = convertToPixels(1, 16)
        val closeButton = binding.closeButton
        closeButton.viewTreeObserver.addOnGlobalLayoutListener(
            TouchAreaExpander(closeButton, closeButton, touchAreaPadding, touchAreaPadding, touchAreaPadding, touchAreaPadding)
        )

        binding.closeButton.setOnClickListener { finish() }
        binding.purchaseButton.setOnClickListener {
            DispatchClickListener(this, 13).onClick(it)
        }

        // On narrow screens the image's share of the height depends on the aspect ratio
        val screenMetrics = calculateScreenMetrics(this)
        // Example: a 400dp-wide screen at 2:1 or taller gives the image 0.3 of the height, one at
        // 16:9 gives 0.25, anything squarer 0.2; screens 600dp or wider always get 0.33.
        if (screenMetrics.width.sizeInDp < 600) {
            binding.image.layoutParams = (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentHeight = when {
                    screenMetrics.aspectRatio >= ScreenAspectRatio.RATIO_2_1 -> 0.3f
                    screenMetrics.aspectRatio >= ScreenAspectRatio.RATIO_16_9 -> 0.25f
                    else -> 0.2f
                }
            }
        } else {
            binding.image.layoutParams = (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentHeight = 0.33f
            }
        }

        // At most three entries: the fixed no-ads item, the config's own feature, which becomes
        // null and is filtered out only when both its title and summary are blank, and the support
        // item, whose summary falls back to the default text formatted with the app name when
        // supportSummary is blank.
        val purchaseFeatures = with ( config ) {
            listOf(
                PurchaseFeature(
                    getString( R.string.purchase_no_ads ),
                    getString( R.string.purchase_no_ads_summary )
                ),
                PurchaseFeature( featureTitle, featureSummary )
                    .takeUnless { featureTitle.isNullOrBlank() && featureSummary.isNullOrBlank() },
                PurchaseFeature(
                    getString( R.string.purchase_support_us ),
                    supportSummary.ifBlank {
                        getString(
                            R.string.purchase_support_us_summary,
                            getString( config.appName )
                        )
                    }
                )
            )
        }.filterNotNull()

        binding.features.adapter = FeatureAdapter( purchaseFeatures )

        SubscriptionService.instance.subscribe(this, object : PurchaseListener {
            override fun onProductPurchased(product: PurchasedProduct) {
                val placementId = config.placement
                EventTracker.dispatch(
                    RedistributionEvent(
                        "PurchaseComplete",
                        EventParam(product.sku, "product"),
                        EventParam(placementId, "placement")
                    )
                )
                EventBus.post(PlacementKey(config.placement))
                // Must be set before finish, since finish writes this flag into the result.
                purchased = true
                finish()
            }

            override fun onError(error: PurchaseError) {
                // Only connection and query failures log PurchaseOpenError and show the
                // no-internet dialog; any other error is ignored here.
                if (error == PurchaseError.FailedToConnect || error == PurchaseError.FailedToQuery) {
                    val placementId = config.placement
                    EventTracker.dispatch(
                        RedistributionEvent(
                            "PurchaseOpenError",
                            EventParam(placementId, "placement")
                        )
                    )
                    NoInternetDialog.showNoInternetDialog(
                        this@PurchaseActivity,
                        config.noInternetDialogTheme,
                        config.isDarkTheme,
                        config.isVibrationEnabled,
                        config.isSoundEnabled,
                        DismissFinisher(this@PurchaseActivity)
                    )
                }
            }

            override fun onPurchaseRestored() {
            }

            override fun onPurchaseReverted() {
            }

            override fun onProductsLoaded(products: List<ProductInfo>) {
                // Shows the price of the loaded product whose sku matches the config's product; if
                // none matches, the price text becomes empty.
                binding.price.text = products.find { it.sku == config.product.sku }?.price.orEmpty()
                EventTracker.dispatch(
                    RedistributionEvent(
                        "PurchaseReadyToPurchase",
                        EventParam(config.placement, "placement")
                    )
                )
            }
        } )

        // Sent at the end of every onCreate, after subscribing, so it fires again whenever the
        // activity is recreated.
        EventTracker.dispatch(
            RedistributionEvent(
                "PurchaseOpen",
                EventParam(config.placement, "placement")
            )
        )
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"
        private const val EXTRA_PLACEMENT = "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"
    }

    class PurchaseContract : ActivityResultContract<PurchaseConfig?, Boolean>() {
        override fun createIntent(
            context: Context, input: PurchaseConfig?
        ): Intent = Companion.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // True only for RESULT_OK with a result intent whose EXTRA_PURCHASED is true; a
            // missing intent, another result code, or closing without buying all give false.
            return resultCode == Activity.RESULT_OK && intent != null && intent.getBooleanExtra(EXTRA_PURCHASED, false)
        }

        companion object {
            fun createIntent(context: Context, config: PurchaseConfig?): Intent {
                return Intent(context, PurchaseActivity::class.java).apply {
                    // A null config falls back to the application's PurchaseConfigProvider config;
                    // if the application is not one, the failed cast is caught by runCatching and
                    // failNotImplemented is called instead.
                    putExtra(
                        KEY_CONFIG, config
                            ?: runCatching {
                                (BaseApplication.getInstance() as PurchaseConfigProvider).config
                            }.getOrElse { failNotImplemented(PurchaseConfigProvider::class.java) }
                    )
                }
            }
        }
    }
}
