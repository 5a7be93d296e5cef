/*
 * Hooks ad-provider setup into androidx App Startup: create forwards to the subclass's configure,
 * which can read manifest values through getManifestMetadata.
 */
package com.zenrolio.foundation.android.advertising.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.startup.Initializer

abstract class AdProviderInitializer : Initializer<Unit> {
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun configure(context: Context)

    @Throws(PackageManager.NameNotFoundException::class)
    override fun create(context: Context) {
        configure(context = context)
    }

    /**
     * No dependencies are declared, so App Startup may run this before or after any other
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getManifestMetadata(context: Context): Bundle {
        // GET_META_DATA is needed, otherwise the returned ApplicationInfo carries no meta-data
        // bundle.
        val metaData: Bundle =
                context.packageManager.getApplicationInfo(
                                context.packageName,
                                PackageManager.GET_META_DATA
                        )
                        .metaData
        return metaData
    }
}
