/*
 * Shows a promotion screen built from a BrareDorConfig passed as a parcelable intent extra. The
 * screen is a list whose first row is a title and whose other rows are the configured features.
 * The config, binding and adapter are all lazy, so the first read of config in onCreate is what
 * parses the intent, and the binding resolves against the layout given to the constructor. Closing
 * by back or by toolbar sends an analytics event, and the primary button plays a haptic; all three
 * finish the activity.
 */
package com.zenrolio.foundation.android.userinteraction.promotion

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.extensions.bindComponent
import app.theme.ThemeUtils
import analytics.Event
import analytics.EventParam
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.promotion.config.BrareDorConfig
import com.zenrolio.foundation.android.userinteraction.promotion.databinding.ActivityBrareDorBinding
import compat.getParcelableExtraCompat
import braredor.FeaturesScrollListener
import haptics.HapticsController
import logging.EventTracker
import viewbinding.ViewBindingFactory

internal class BrareDorActivity :
    LocalizedActivity(R.layout.activity_features_promotion) {

    /**
     * Because viewId is fixed at -1, this returns the first child of the activity's content frame,
     * which is the root of the layout inflated from the constructor's layout id.
     */
    private val contentViewFinder: (Activity) -> View = { activity ->
        when (val viewId = -1) {
            -1 -> ActivityCompat.requireViewById<ViewGroup>(
                this,
                android.R.id.content
            ).getChildAt(0)
            else -> ActivityCompat.requireViewById<View>(activity, viewId)
        }
    }
    private val bindingFactory = ViewBindingFactory(
        ActivityBrareDorBinding::class.java,
        contentViewFinder
    )

    private val bindingDelegate = bindComponent { activity ->
        bindingFactory.bind(activity)
    }

    val binding by bindingDelegate

    /**
     * A missing or wrongly typed extra throws here, and since onCreate reads config first, the
     * activity fails at creation rather than later.
     */
    private val configLazy = lazy {
        getParcelableExtraCompat(intent, EXTRA_CONFIG, BrareDorConfig::class.java)
            ?: throw IllegalStateException("Intent does not contain a parcelable value with the key: ${EXTRA_CONFIG}.")
    }

    private val config: BrareDorConfig by configLazy
    /**
     * Item 0 is the title: the titleRes string, then, when config.title is set, a space and that
     * string colored with colorPrimary. The features follow in config order.
     * PromotionFeaturesAdapter relies on that title carrying exactly one color span to place it
     * into its template.
     */
    private val adapterLazy = lazy {
        PromotionFeaturesAdapter(
            mutableListOf<Any>().apply {
                add(
                    buildSpannedString {
                        append(getString(config.titleRes))
                        config.title
                            ?.let {
                                append(" ")
                                color(ThemeUtils.resolveAttributeInt(this@BrareDorActivity, R.attr.colorPrimary)) {
                                    append(getString(it))
                                }
                            }
                    }
                )
                addAll(config.features)
            }
        )
    }
    private val adapter by adapterLazy
    @JvmField
    val whatsNewTracker = HapticsController()

    /**
     * The "back" parameter tells this close apart from the toolbar close, which sends "click".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.dispatch(
            Event("WhatsNewDialogClose", EventParam("back", "action"))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme must be set before super.onCreate, so that the layout is inflated
        // with them; this line is also the first read of config.
        delegate.localNightMode = if (config.isNightModeActive) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.dialogStyle)

        super.onCreate(savedInstanceState)

        // The haptic settings are applied before the button listener is set, so performHaptic
        // always runs configured.
        whatsNewTracker.applyConfig(config.hapticSettings, config.customHapticProgressionSettings)

        with(binding) {
            gotItButton.setText(getString(config.primaryButtonRes))
            // The first access to adapter builds the item list here, after super.onCreate, when
            // string and theme attributes can be resolved.
            recyclerView.adapter = adapter
            toolbar.setNavigationOnClickListener { onToolbarClosePressed() }
            gotItButton.setOnClickListener(::onPrimaryButtonPressed)
        }

        val scrollListener = FeaturesScrollListener(this)
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun onToolbarClosePressed() {
        EventTracker.dispatch(
            Event("WhatsNewDialogClose", EventParam("click", "action"))
        )
        finish()
    }

    /**
     * Unlike the two close paths, this one dispatches no analytics event.
     */
    private fun onPrimaryButtonPressed(v: View) {
        whatsNewTracker.performHaptic()
        finish()
    }

    companion object {
        private const val EXTRA_CONFIG = "KEY_CONFIG"
    }
}
