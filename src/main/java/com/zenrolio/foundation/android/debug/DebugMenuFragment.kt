/*
 * Builds the debug menu as an androidx preference screen from the items registered in DebugMenu,
 * grouped by category. The companion's init block registers the built-in items when the class is
 * first initialized, so they are already in DebugMenu before any instance runs
 * onCreatePreferences. Switch items become keyed SwitchPreferenceCompat rows that forward changes
 * to their change listener, and text items become plain rows that forward clicks to their click
 * listener. Each listener receives the hosting activity, so the fragment must be attached when a
 * row is used.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.ZenrolioApplication
import app.launch.AppLaunchInfo
import app.calculator4.ConfigActionHandler
import app.calculator4.DebugMenuItemHandler

@Keep
class DebugMenuFragment : PreferenceFragmentCompat() {
    /**
     * Rebuilds the whole hierarchy on each call, with categories in the order
     * DebugMenu.itemsByCategory yields them.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferenceManager = preferenceManager

        val context = requireContext()
        val preferenceScreen = preferenceManager.createPreferenceScreen(context)

        for ((category, items) in DebugMenu.itemsByCategory) {
            // Every category other than noCategory gets its own PreferenceCategory header built
            // from its title and summary.
            val preferenceGroup = if (category == DebugMenu.noCategory) {
                preferenceScreen //add preferences directly to screen, no category ancestor is needed
            } else {
                run {
                    PreferenceCategory(requireContext()).apply {
                        title = category.title
                        summary = category.summary
                        isIconSpaceReserved = false
                        // A collapsed category starts with zero expanded children, so all its
                        // items hide behind the group's expand control until it is tapped.
                        if (category.collapsed)
                            initialExpandedChildrenCount = 0
                    }.also {
                        // The category joins the screen before any item is added to it, because
                        // androidx attaches children through their parent's preference manager.
                        preferenceScreen.addPreference(it)
                    }
                }
            }

            // Because this when is used as a value it must be exhaustive, so adding a DebugItem
            // subtype requires a new branch here.
            items.forEach { item ->
                preferenceGroup.addPreference(
                    when (item) {
                        is DebugItem.SwitchItem -> createSwitchPreference(item)
                        is DebugItem.TextItem -> createTextPreference(item)
                    },
                )
            }
        }

        // Nothing is shown until the fully built screen is installed here.
        setPreferenceScreen(preferenceScreen)
    }

    private fun createSwitchPreference(item: DebugItem.SwitchItem): Preference {
        return SwitchPreferenceCompat(requireContext()).apply {
            title = item.title
            summary = item.summary
            // The key makes the switch persist its state in the fragment's shared preferences and
            // restore it when the menu is rebuilt.
            key = item.key
            isIconSpaceReserved = false

            // Returning true even when no listener is set lets the toggle be saved; newValue is
            // the Boolean the switch is moving to.
            setOnPreferenceChangeListener { _, newValue ->
                item.changeListener?.onItemChanged(requireActivity(), newValue!!)
                true
            }
        }
    }

    /**
     * Text rows have no key, so they store nothing and act only through their click listener.
     */
    private fun createTextPreference(item: DebugItem.TextItem): Preference {
        return Preference(requireContext()).apply {
            title = item.title
            summary = item.summary
            isIconSpaceReserved = false

            // this@apply hands the listener this row itself; returning true marks the click
            // handled whether or not a listener exists.
            setOnPreferenceClickListener {
                item.clickListener?.onPreferenceClick(requireActivity(), this@apply)
                true
            }
        }
    }

    companion object {
        /**
         * A debug switch changed: its listener gets the host activity and the new value; true lets
         * the switch store the value under its key.
         */
        @JvmStatic
        fun onSwitchPreferenceChange(item: DebugItem.SwitchItem, fragment: DebugMenuFragment, preference: Preference, newValue: Any?): Boolean {
            item.changeListener?.onItemChanged(fragment.requireActivity(), newValue!!)
            return true
        }

        /**
         * A debug text item was clicked: its listener gets the host activity and the item's
         * preference; the click counts as handled.
         */
        @JvmStatic
        fun onTextPreferenceClick(item: DebugItem.TextItem, fragment: DebugMenuFragment, preference: Preference, clicked: Preference): Boolean {
            item.clickListener?.onPreferenceClick(fragment.requireActivity(), preference)
            return true
        }

        /**
         * Runs once, when DebugMenuFragment's class is initialized. Switch keys here name the
         * stored values, so renaming one leaves any previously saved state behind under the old
         * key.
         */
        init {
            with(DebugMenu) {
                addSwitch(loggingCategory, "Show events toast", key = "PREF_DEBUG_MENU_EVENTS_TOAST", changeListener = DebugMenuItemHandler(7))
                addItem(loggingCategory, "Show session events", clickListener = ConfigActionHandler(11))

                addSwitch(performanceCategory, "Show startup performance toast", key = "PREF_DEBUG_MENU_STARTUP_TOAST", changeListener = ConfigActionHandler(9))

                addSwitch(performanceCategory, "Show ads stack initialization toast", key = "PREF_DEBUG_MENU_STARTUP_ADS", changeListener = DebugMenuItemHandler(8))

                // The summary captures launchCount at registration time; ConfigActionHandler's
                // default branch increments the counter and rewrites it. It shows null when
                // statistics is not an AppLaunchInfo.
                val launchInfo = ZenrolioApplication.getInstance().statistics as? AppLaunchInfo
                addItem(
                    performanceCategory,
                    title = "Increment session counter",
                    summary = "Current session count: ${launchInfo?.launchCount}",
                    clickListener = ConfigActionHandler(15),
                )

                addSwitch(adsCategory, "Show test banner ads", key = "DEBUG_MENU_TEST_BANNER_ADS", changeListener = ConfigActionHandler(12))

                addSwitch(adsCategory, "Show test interstitial ads", key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS", changeListener = DebugMenuItemHandler(9))

                addSwitch(adsCategory, "Show test rewarded ads", key = "DEBUG_MENU_TEST_REWARDED_ADS", changeListener = ConfigActionHandler(13))

                addSwitch(adsCategory, "Show test native ads", key = "DEBUG_MENU_TEST_NATIVE_ADS", changeListener = DebugMenuItemHandler(10))

                addSwitch(adsCategory, "Show test AppOpen ads", key = "DEBUG_MENU_TEST_APPOPEN_ADS", changeListener = ConfigActionHandler(14))

                // This is the only switch given a summary, which shows under its title.
                addSwitch(
                    adsCategory,
                    title = "Test Cross promo banner",
                    summary = "Turn off the internet, otherwise real Ad would replace cross promo",
                    key = "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
                    changeListener = DebugMenuItemHandler(11),
                )

                addItem(localizationCategory, "Override locale", clickListener = DebugMenuItemHandler(12))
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
