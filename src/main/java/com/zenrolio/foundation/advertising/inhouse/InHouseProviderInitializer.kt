/*
 * Registers an initializer with ProviderRegistry during configure, passing false as its first
 * argument. The initializer's initialize method maps InHouseAdUnitConfiguration to
 * InHouseAdUnitFactory in AdUnitConfiguration, so that mapping exists only after the registry runs
 * it with an activity.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import advertising.AdInitializer
import advertising.ProviderRegistry

internal class InHouseProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        ProviderRegistry.registerInitializer(false, object : AdInitializer {
            override suspend fun initialize(activity: Activity) {
                AdUnitConfiguration.registerProvider(
                    InHouseAdUnitConfiguration::class.java,
                    InHouseAdUnitFactory::class.java
                )
            }
        })
    }
}
