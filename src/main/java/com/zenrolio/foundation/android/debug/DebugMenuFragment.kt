package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.ZenrolioApplication
import app.launch.AppLaunchInfo

/**
 * Fragments are created reflectively by class name, so the name must survive shrinking.
 */
@Keep
class DebugMenuFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferenceManager = preferenceManager

        val context = requireContext()
        val preferenceScreen = preferenceManager.createPreferenceScreen(context)

        // Categories and their items appear in the order DebugMenu.itemsByCategory iterates them.
        for ((category, items) in DebugMenu.itemsByCategory) {
            val preferenceGroup = if (category == DebugMenu.noCategory) {
                preferenceScreen //add preferences directly to screen, no category ancestor is needed
            } else {
                run {
                    PreferenceCategory(requireContext()).apply {
                        title = category.title
                        summary = category.summary
                        isIconSpaceReserved = false
                        if (category.collapsed)
                            // Zero hides every child until the user expands the category.
                            initialExpandedChildrenCount = 0
                    }.also {
                        // The category is attached to the screen before any items are added to it;
                        // androidx.preference needs a group in the hierarchy before it accepts
                        // children.
                        preferenceScreen.addPreference(it)
                    }
                }
            }

            items.forEach { item ->
                preferenceGroup.addPreference(
                    when (item) {
                        is DebugItem.SwitchItem -> createSwitchPreference(item)
                        is DebugItem.TextItem -> createTextPreference(item)
                    },
                )
            }
        }

        setPreferenceScreen(preferenceScreen)
    }

    private fun createSwitchPreference(item: DebugItem.SwitchItem): Preference {
        return SwitchPreferenceCompat(requireContext()).apply {
            title = item.title
            summary = item.summary
            key = item.key
            isIconSpaceReserved = false

            // Returning true lets the switch store the new value under its key. The listener runs
            // first.
            setOnPreferenceChangeListener { _, newValue ->
                item.changeListener?.onItemChanged(requireActivity(), newValue!!)
                true
            }
        }
    }

    private fun createTextPreference(item: DebugItem.TextItem): Preference {
        return Preference(requireContext()).apply {
            title = item.title
            summary = item.summary
            isIconSpaceReserved = false

            // Returning true marks the click as handled.
            setOnPreferenceClickListener {
                item.clickListener?.onPreferenceClick(requireActivity(), this@apply)
                true
            }
        }
    }

    companion object {
        /**
         * Runs once, when the fragment class is first initialized. Items are therefore registered
         * before any onCreatePreferences reads DebugMenu.
         */
        init {
            with(DebugMenu) {
                boolPrefItem(loggingCategory, "Show events toast", key = "PREF_DEBUG_MENU_EVENTS_TOAST") { _, _ -> }
                clickableItem(loggingCategory, "Show session events") { _, _ -> }

                boolPrefItem(performanceCategory, "Show startup performance toast", key = "PREF_DEBUG_MENU_STARTUP_TOAST") { _, _ -> }

                boolPrefItem(performanceCategory, "Show ads stack initialization toast", key = "PREF_DEBUG_MENU_STARTUP_ADS") { _, _ -> }

                // The summary captures launchCount at registration time and is not refreshed when
                // the counter is incremented. It shows null when statistics is not an
                // AppLaunchInfo.
                val launchInfo = ZenrolioApplication.getInstance().statistics as? AppLaunchInfo
                clickableItem(
                    performanceCategory,
                    title = "Increment session counter",
                    summary = "Current session count: ${launchInfo?.launchCount}",
                ) { _, _ ->
                    (ZenrolioApplication.getInstance().statistics as? AppLaunchInfo)?.incrementLaunchCount()
                }

                boolPrefItem(adsCategory, "Show test banner ads", key = "DEBUG_MENU_TEST_BANNER_ADS") { _, _ -> }

                boolPrefItem(adsCategory, "Show test interstitial ads", key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS") { _, _ -> }

                boolPrefItem(adsCategory, "Show test rewarded ads", key = "DEBUG_MENU_TEST_REWARDED_ADS") { _, _ -> }

                boolPrefItem(adsCategory, "Show test native ads", key = "DEBUG_MENU_TEST_NATIVE_ADS") { _, _ -> }

                boolPrefItem(adsCategory, "Show test AppOpen ads", key = "DEBUG_MENU_TEST_APPOPEN_ADS") { _, _ -> }

                boolPrefItem(
                    adsCategory,
                    title = "Test Cross promo banner",
                    summary = "Turn off the internet, otherwise real Ad would replace cross promo",
                    key = "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
                ) { _, _ -> }

                clickableItem(localizationCategory, "Override locale") { _, _ -> }
            }
        }

        @JvmField
        val supportedLocales = arrayOf(
            "none",
            "af",
            "ar",
            "be",
            "bg",
            "ca",
            "cs",
            "da",
            "de",
            "el",
            "es",
            "et",
            "fa",
            "fi",
            "fr",
            "hi",
            "hr",
            "hu",
            "in",
            "it",
            "iw",
            "ja",
            "ko",
            "lt",
            "lv",
            "ms",
            "nb",
            "nl",
            "pl",
            "pt",
            "ro",
            "ru",
            "sk",
            "sl",
            "sr",
            "sv",
            "th",
            "tl",
            "tr",
            "uk",
            "vi",
            "zh_cn",
            "zh_tw",
        )
    }
}
