/*
 * Chooses the next in-house banner, rotating through subscribe, cross-promo and purchase banners
 * with progress kept in InHouseSettings. Each pass shows the subscribe banner once per cycle when
 * it is configured. It then shows one cross-promo app per cycle, drawn at random from the current
 * priority group, and then the purchase banner when an upgrade configuration exists. The cycle
 * flags reset when a pass ends in Purchase or Nothing, or in Promote when there is no upgrade
 * configuration.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.content.Context
import app.banner.BannerProvider
import localization.isResourceLocalized
import platform.getPackageInfo
import platform.isAppInstalled
import kotlin.random.Random

internal open class CrossPromoBannerShowLogic @JvmOverloads constructor(
    private val context: Context,
    private val inHouseConfiguration: BannerProvider,
    private val settings: InHouseSettings = InHouseSettings()
) {
    // A pass that selects nothing resets the rotation state, so one retry may still find a banner.
    fun selectBannerToShow(): BannerToShow {
        return selectBannerToShowInternal().let {
            if (it is BannerToShow.Nothing) {
                selectBannerToShowInternal()
            } else {
                it
            }
        }
    }

    /**
     * With both configurations present, calls in a row yield Subscribe, Promote, Purchase and then
     * Subscribe again, because only the Purchase pass resets both flags.
     */
    private fun selectBannerToShowInternal(): BannerToShow {
        if (shouldShowSubscribeBanner()) {
            settings.subscribeBannerWasShown = true
            return BannerToShow.Subscribe
        }

        if (!settings.crossPromoBannerWasShown) {
            val currentAppPackageName = getThisAppPackageName()
            // Drops excluded apps, apps already promoted in this rotation, installed apps, apps
            // whose title or description is not localized, and the running app itself.
            val appsToPromote = CrossPromoBannerApp.entries
                .asSequence()
                .filterNot { isAppExcluded(it) }
                .filterNot { settings.getAppWasPromoted(it) }
                .filterNot { isApplicationInstalled(it) }
                .filter { isLocalized(it) }
                .filterNot { it.zenrolioApp.packageName == currentAppPackageName }
                .toList()

            val priorityGroup = settings.inHouseBannerPriorityGroup
            val appsToPromoteCurrentPriorityGroup = appsToPromote.filter { app ->
                app.priority == priorityGroup
            }

            // Only apps whose priority equals the stored group can be picked; an empty group
            // yields no app even when other groups have candidates.
            val appToPromote = if (appsToPromoteCurrentPriorityGroup.isEmpty()) {
                null
            } else {
                appsToPromoteCurrentPriorityGroup[Random.nextInt(appsToPromoteCurrentPriorityGroup.size)]
            }
            if (appToPromote != null) {
                settings.crossPromoBannerWasShown = true
                // When the chosen app was the last candidate in its group, the marks are cleared
                // and updatePriorityGroup is called instead of marking that app.
                if (appsToPromoteCurrentPriorityGroup.size == 1) {
                    settings.clearAllAppWasPromoted()
                    settings.updatePriorityGroup()
                } else {
                    settings.setAppWasPromoted(appToPromote)
                }

                // Without an upgrade banner the cycle ends here, so the next call starts again
                // from the subscribe check.
                if (!shouldShowUpgradeBanner()) {
                    clearSettings()
                }
                return BannerToShow.Promote(appToPromote)
            }

            // With no candidate, the marks are cleared and updatePriorityGroup is called.
            // crossPromoBannerWasShown stays false, so this pass goes on to the purchase check and
            // a later pass tries promotion again.
            settings.clearAllAppWasPromoted()
            settings.updatePriorityGroup()
        }

        if (shouldShowUpgradeBanner()) {
            clearSettings()
            return BannerToShow.Purchase
        }

        clearSettings()
        return BannerToShow.Nothing
    }

    private fun clearSettings() {
        settings.subscribeBannerWasShown = false
        settings.crossPromoBannerWasShown = false
    }

    private fun shouldShowSubscribeBanner(): Boolean {
        return inHouseConfiguration.subscriptionBannerConfiguration != null &&
                !settings.subscribeBannerWasShown
    }

    private fun shouldShowUpgradeBanner(): Boolean {
        return inHouseConfiguration.upgradeBannerConfiguration != null
    }

    /**
     * These open hooks wrap platform lookups so subclasses can replace them.
     */
    open fun getThisAppPackageName(): String {
        return getPackageInfo(context).packageName
    }

    open fun isAppExcluded(app: CrossPromoBannerApp) = InHouseAdProvider.isAppExcluded(app)

    open fun isApplicationInstalled(app: CrossPromoBannerApp): Boolean {
        val packageName = app.zenrolioApp.packageName
        return isAppInstalled(context, packageName)
    }

    open fun isLocalized(app: CrossPromoBannerApp): Boolean {
        return isResourceLocalized(context, app.titleResId) &&
                isResourceLocalized(context, app.descriptionResId)
    }
}
