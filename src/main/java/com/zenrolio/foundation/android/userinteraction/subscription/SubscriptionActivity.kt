/*
 * Hosts the subscription screen. A SubscriptionConfig comes from the launch intent or from the
 * application. onCreate applies its night mode and theme, observes purchases, listens for fragment
 * results and, on first creation only, adds one of four fragment types chosen by the config type.
 * createProductOffering turns a Product and the store's SKU details into a price, a two-line
 * period label, a one-line description and trial days. The purchase state is held in plain
 * Java-visible fields. finish reports that state to the caller, and the back press goes through
 * finish.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import analytics.Analytics
import analytics.LogOptions
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import purchase.PurchaseManager
import billing.SkuInfo
import bindingdelegate.ActivityViewBinder
import bindingproperty.ViewBindingProperties
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ActivitySubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfigProvider
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionPeriods
import common.createSubscriptionOpenedEvent
import common.interfaceNotImplemented
import dialog.NoInternetDialog
import app.events.EventBus
import subscriptionflow.PurchaseFlowListener
import subscriptionflow.SubscriptionActionCallback
import subscriptionflow.SubscriptionBackPressedEvent
import subscriptionflow.SubscriptionClosedEvent
import subscriptionflow.SubscriptionOpenedEvent
import subscriptionfragments.CompactSubscriptionFragment
import subscriptionfragments.ExtendedSubscriptionFragment
import subscriptionfragments.StandardSubscriptionFragment
import subscriptionfragments.TrialSubscriptionFragment

public final class SubscriptionActivity public constructor() : LocalizedActivity(R.layout.activity_subscription) {
    private val binding: ActivitySubscriptionBinding by run<kotlin.properties.ReadOnlyProperty<SubscriptionActivity, ActivitySubscriptionBinding>> {
        // -1 marks "no explicit root", in which case the binder takes the first child of
        // android.R.id.content.
        val rootViewId = -1
        val binder = ActivityViewBinder(ActivitySubscriptionBinding::class.java) { activity: Activity ->
            // Without an explicit root id the first child of the content view is bound
            if (rootViewId == -1) {
                val content = ActivityCompat.requireViewById<View>(this, android.R.id.content)
                (content as ViewGroup).getChildAt(0)
            } else {
                ActivityCompat.requireViewById<View>(activity, rootViewId)
            }
        }
        ViewBindingProperties.create(this, binder::bind)
    }
    val config: SubscriptionConfig by lazy {
        // The intent extra KEY_CONFIG wins. Otherwise the application is cast to the provider, and
        // any failure, including a ClassCastException from that cast, falls through to
        // interfaceNotImplemented.
        runCatching {
            IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", SubscriptionConfig::class.java)
                ?: (application as SubscriptionConfigProvider).provideSubscriptionConfig()
        }.getOrElse {
            interfaceNotImplemented(SubscriptionConfigProvider::class.java)
        }
    }
    @JvmField var purchaseCount: Int = 0
    @JvmField var purchased: Boolean = false
    @JvmField val offerings: ArrayList<ProductOffering> = ArrayList()
    @JvmField val products: ArrayList<ProductOffering> = ArrayList()
    val startTimeMillis: Long = System.currentTimeMillis()

    fun showErrorDialog() {
        // Avoids attaching a dialog to an activity whose window is being torn down.
        if (isFinishing) {
            return
        }
        NoInternetDialog.showNoInternetDialog(this, config.noInternetDialogTheme, config.isDarkTheme, config.isVibrationEnabled, config.isSoundEnabled, SubscriptionActionCallback(this, 0))
    }

    fun createProductOffering(product: Product, details: List<SkuInfo>): ProductOffering {
        // first throws NoSuchElementException if no SkuInfo has the product's sku; the lookup at
        // the trial-days line behaves the same way.
        val price = details.first { it.productId == product.sku }.price
        val periodText: String = when (product) {
            is Product.Purchase -> {
                val forever = getString(R.string.subscription_forever)
                // Splits the infinity sign from the word: "∞ forever" becomes "∞\nforever".
                Regex("\u221e ?").replace(forever, "\u221e\n")
            }
            is Product.Subscription.Weekly -> {
                val weeks = SubscriptionPeriods.weeks(product)
                val quantityText = resources.getQuantityText(R.plurals.subscription_weeks, weeks)
                // getQuantityText picks the plural form for the count. With 2 weeks, "%d weeks"
                // becomes "%d\nweeks" and formats to "2\nweeks".
                String.format(Regex("%d ?").replace(quantityText, "%d\n"), weeks)
            }
            is Product.Subscription.Monthly,
            is Product.Subscription.Trimonthly,
            is Product.Subscription.Semiannual -> {
                // The cast is needed because a branch with several type conditions does not
                // smart-cast the subject.
                val months = SubscriptionPeriods.months(product as Product.Subscription)
                val quantityText = resources.getQuantityText(R.plurals.subscription_months, months)
                String.format(Regex("%d ?").replace(quantityText, "%d\n"), months)
            }
            is Product.Subscription.Annual -> {
                val year = getString(R.string.subscription_year)
                // The pattern matches the literal "%1$d" with an optional following space. "%1$d
                // year" becomes "%1$d\nyear" and formats with 1 to "1\nyear".
                String.format(Regex("%1\\\$d ?").replace(year, "%1\\\$d\n"), 1)
            }
        }
        // Same periods as above, but as single-line text for descriptions.
        val periodDescription: String = when (product) {
            is Product.Purchase -> getString(R.string.subscription_forever)
            is Product.Subscription.Weekly -> {
                val weeks = SubscriptionPeriods.weeks(product)
                resources.getQuantityString(R.plurals.subscription_weeks, weeks, weeks)
            }
            is Product.Subscription.Monthly,
            is Product.Subscription.Trimonthly,
            is Product.Subscription.Semiannual -> {
                val months = SubscriptionPeriods.months(product as Product.Subscription)
                resources.getQuantityString(R.plurals.subscription_months, months, months)
            }
            is Product.Subscription.Annual -> getString(R.string.subscription_year, 1)
        }
        val trialDays = details.first { it.productId == product.sku }.trialDays
        return ProductOffering(product, price, periodText, periodDescription, trialDays)
    }

    override fun finish() {
        // This is posted on every call, including the one made from the back-press callback.
        EventBus.post(SubscriptionClosedEvent)
        val intent = Intent()
        intent.putExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", purchased)
        // The result is always RESULT_OK; whether a purchase happened travels only in
        // EXTRA_PURCHASED.
        setResult(-1, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 2 and 1 are AppCompatDelegate MODE_NIGHT_YES and MODE_NIGHT_NO. Both this and setTheme
        // come before super.onCreate, so the layout inflates with them.
        delegate.localNightMode = if (config.isDarkTheme) 2 else 1
        setTheme(config.theme)
        super.onCreate(savedInstanceState)
        PurchaseManager.getInstance().observe(this, PurchaseFlowListener(this))
        // Registered on every creation, so a restored fragment can still deliver "RC_PURCHASE"
        // results to this activity.
        supportFragmentManager.setFragmentResultListener("RC_PURCHASE", this, androidx.fragment.app.r_2(this, 14))
        // On recreation the fragment manager restores the existing fragment, so neither the opened
        // event nor a new fragment is produced again.
        if (savedInstanceState == null) {
            EventBus.post(SubscriptionOpenedEvent(config.type))
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Ordinal 0 maps to standard, 1 and 2 to extended, 3 to compact and 4 to trial; any
            // other ordinal throws.
            val fragment: Fragment = when (config.type.ordinal) {
                0 -> {
                    val standard = StandardSubscriptionFragment()
                    standard.config = config
                    standard
                }
                1, 2 -> {
                    val extended = ExtendedSubscriptionFragment()
                    extended.config = config
                    extended
                }
                3 -> {
                    val compact = CompactSubscriptionFragment()
                    compact.config = config
                    compact
                }
                4 -> {
                    val trial = TrialSubscriptionFragment()
                    trial.config = config
                    trial
                }
                else -> throw NoWhenBranchMatchedException()
            }
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        }
        // Unlike the EventBus event, these analytics events are logged on every onCreate,
        // including after recreation.
        Analytics.logEvent(createSubscriptionOpenedEvent(emptyList(), config.placement, config.analyticsType))
        Analytics.logEvent("view_item", LogOptions.DEFAULT)
        Analytics.logEvent("add_to_cart", LogOptions.DEFAULT)
        // A back press posts SubscriptionBackPressedEvent and then calls finish, so
        // SubscriptionClosedEvent follows it.
        onBackPressedDispatcher.addCallback(this) {
            EventBus.post(SubscriptionBackPressedEvent)
            this@SubscriptionActivity.finish()
        }
    }

    companion object {
        /**
         * Exposes the private delegated binding to static callers.
         */
        @JvmStatic fun getBinding(activity: SubscriptionActivity) = activity.binding
    }
}
