/*
 * Sets up the AdMob SDK and its debug tools when the host calls configure. Three AdInitializer
 * objects are handed to ProviderRegistry, each with a boolean flag. The first maps the AdMob
 * banner configuration to its factory, view class and package namespaces, and has the
 * start-activity detector match AdActivity intents. The second times a codec list query, and the
 * third starts MobileAds and suspends until its completion callback fires. The third flag comes
 * from manifest metadata. Once the initializers are registered, addDebugMenu adds advertising-ID
 * and test-mode entries and reapplies the stored test-mode setting.
 */
package com.zenrolio.foundation.advertising.admob

import advertising.AdInitializer
import advertising.AdViewRegistry
import advertising.ProviderRegistry
import analytics.AdEvent
import analytics.EventParam
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.android.ZenrolioApplication
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.zenrolio.foundation.android.debug.DebugMenu
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LibraryLoader
import logging.LogLevel
import app.platform2.PlatformSpecific
import settings.AppSettings
import settings.FeatureFlags

public class AdMobProviderInitializer : AdProviderInitializer() {
    /**
     * NameNotFoundException is the error package-manager lookups raise, and the manifest metadata
     * read below is this method's lookup of package data.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun configure(context: Context) {
        ProviderRegistry.registerInitializer(
            false,
            object : AdInitializer {
                override suspend fun initialize(activity: Activity) {
                    // Only explicit intents can match, because a null component makes the filter
                    // return false before the class name is compared.
                    UnwantedStartActivityDetector.getInstance()
                        .addFilter { intent ->
                            val component = intent.component
                            component != null && "com.google.android.gms.ads.AdActivity" == component.className
                        }
                    // The run block only groups the registrations that follow, and its result is
                    // not used.
                    run {
                        // This ties the banner configuration class to AdMobAdUnitFactory, so that
                        // banner units of this configuration type are built by that factory.
                        AdUnitConfiguration.registerProvider(
                            AdMobBannerAdUnitConfiguration::class.java,
                            AdMobAdUnitFactory::class.java,
                        )
                        AdViewRegistry.registerAdViewMapping(AdMobBannerAdUnitConfiguration::class.java, AdView::class.java)
                        // These package prefixes are recorded against the banner configuration
                        // class, and the more specific ads prefix is listed alongside its parent
                        // package.
                        ProviderRegistry.registerNamespaces(
                            AdMobBannerAdUnitConfiguration::class.java,
                            "com.google.ads",
                            "com.google.android.gms",
                            "com.google.android.gms.ads",
                        )
                    }
                }
            },
        )

        ProviderRegistry.registerInitializer(
            true,
            object : AdInitializer {
                override suspend fun initialize(activity: Activity) {
                    // The codec count itself is thrown away, and only the wall-clock time of the
                    // query is kept and reported as "time".
                    val startTime = System.currentTimeMillis()
                    MediaCodecList.getCodecCount()
                    val time = System.currentTimeMillis() - startTime

                    PlatformSpecific.getInstance().logger.trackEvent(
                        AdEvent(
                            "AdMobCodecsInitialize",
                            EventParam(time, "time"),
                        ),
                    )
                }
            },
        )

        // The flag is read from the manifest metadata under the key held in the admob_async string
        // resource, and it defaults to false when the entry is absent.
        val asyncInitialize = getManifestMetadata(context).getBoolean(context.getString(R.string.admob_async), false)
        ProviderRegistry.registerInitializer(
            asyncInitialize,
            object : AdInitializer {
                override suspend fun initialize(activity: Activity) =
                    suspendCancellableCoroutine<Unit> {
                        val startTime = System.currentTimeMillis()
                        MobileAds.initialize(
                            activity.applicationContext,
                            object : OnInitializationCompleteListener {
                                override fun onInitializationComplete(status: InitializationStatus) {
                                    // Muting is applied inside the callback, after initialization
                                    // and before the caller is resumed.
                                    MobileAds.setAppMuted(true)

                                    // The platform instance is cast to FeatureFlags, and the cast
                                    // throws ClassCastException if the instance does not implement
                                    // that interface.
                                    if ((PlatformSpecific.getInstance() as FeatureFlags).isDebugMode()) {
                                        val adapterStatusMap = status.adapterStatusMap
                                        val adUnitName = "AdMobAdProvider"
                                        val logger = LibraryLoader.getLogger(adUnitName, LogLevel.Info)
                                        for (adapterClass in adapterStatusMap.keys) {
                                            val adapterStatus = adapterStatusMap[adapterClass]
                                            // The value is typed Any so that one message can carry
                                            // either a Boolean or text. A present, ready adapter
                                            // logs "status = true", a present adapter that is not
                                            // ready logs false, and a missing entry logs
                                            // "unknown".
                                            val readiness: Any =
                                                if (adapterStatus != null) {
                                                    adapterStatus.initializationState == AdapterStatus.State.READY
                                                } else {
                                                    "unknown"
                                                }
                                            val latency = adapterStatus?.description ?: "unknown"
                                            logger.i("$adapterClass status = $readiness, description = $latency")
                                        }
                                    }

                                    // The elapsed time covers everything from just before
                                    // MobileAds.initialize to this point in the callback, so it
                                    // includes the debug logging above.
                                    val time = System.currentTimeMillis() - startTime

                                    // The same duration is sent twice, once as the range label
                                    // from describeLatency and once as raw milliseconds.
                                    PlatformSpecific.getInstance().logger.trackEvent(
                                        AdEvent(
                                            "AdMobAdsInitialize",
                                            EventParam(ProviderRegistry.describeLatency(time), "timeRange"),
                                            EventParam(time, "time"),
                                        ),
                                    )

                                    // The continuation may already be completed, for example after
                                    // cancellation or a repeated callback. Resuming it a second
                                    // time would throw, so the method returns first.
                                    if (it.isCompleted) {
                                        return
                                    }

                                    it.resume(Unit)
                                }
                            },
                        )
                    }
            },
        )

        // The debug menu is added on every configure call, after all three initializers are
        // registered.
        addDebugMenu()
    }

    private fun addDebugMenu() {
        // When access is denied, the method also skips reapplying the stored test mode, so no test
        // device IDs are set here.
        if (!DebugMenu.accessAllowed) {
            return
        }

        DebugMenu.addItem(
            DebugMenu.copyTokensCategory,
            "Copy Advertising ID",
            "Click to get Google Advertising ID and copy it to clipboard!",
            { context, _ ->
                @SuppressLint("StaticFieldLeak")
                val task =
                    object : AsyncTask<Void?, Void?, Void?>() {
                        // This field carries the lookup result from the background thread over to
                        // onPostExecute.
                        var info: AdvertisingIdClient.Info? = null

                        @Deprecated("Deprecated in Java")
                        override fun doInBackground(vararg params: Void?): Void? {
                            // getAdvertisingIdInfo blocks and may not be called on the main
                            // thread, which is why it runs in doInBackground.
                            info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                            return null
                        }

                        @Deprecated("Deprecated in Java")
                        override fun onPostExecute(void: Void?) {
                            // The toast uses the application context and is posted to the main
                            // looper.
                            ZenrolioApplication.getInstance().also { application ->
                                Handler(Looper.getMainLooper()).post {
                                    Toast
                                        .makeText(
                                            application,
                                            "Advertising ID copied to clipboard!",
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                }
                            }

                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The ID is copied as plain text labelled "Advertising ID".
                            val clip = ClipData.newPlainText("Advertising ID", info!!.id)
                            clipboard.setPrimaryClip(clip)

                            if ((PlatformSpecific.getInstance() as FeatureFlags).isDebugMode()) {
                                "Advertising ID: ${info!!.id}".also(::println)
                            }
                        }
                    }

                // execute runs doInBackground off the main thread and then onPostExecute on it.
                task.execute()
            },
        )

        val category = DebugMenu.adsCategory
        DebugMenu.addItem(
            category,
            "Ad inspector",
            "Only works when test mode is enabled, also you need to run at least one Ad request",
            { context, _ ->
                MobileAds.openAdInspector(context) { error ->
                    ("Error in AdInspector - $error").also(::println)
                }
            },
        )

        // The switch stores its value under TEST_MODE_SETTING_KEY, and only Boolean values are
        // passed on to enableTestMode.
        DebugMenu.addSwitch(category, "Enable test mode", "Should be enabled to run Ad inspector", TEST_MODE_SETTING_KEY) { _, newValue ->
            if (newValue is Boolean) {
                enableTestMode(newValue)
            }
        }

        // This reapplies the saved switch state at startup, defaulting to off, so the SDK's test
        // device list matches the menu from the first ad request onward.
        val testModeEnabled = AppSettings().getBoolean(TEST_MODE_SETTING_KEY, false)
        enableTestMode(testModeEnabled)
    }

    private fun enableTestMode(enabled: Boolean) {
        // Enabling registers one test device, this device's hash, while disabling passes null so
        // the test device list is cleared.
        val list = if (enabled) listOf(DebugMenu.getDeviceIdHash()) else null

        // The builder starts from the current configuration, so settings other than the test
        // device IDs are carried over unchanged.
        val requestConfiguration =
            MobileAds
                .getRequestConfiguration()
                .toBuilder()
                .setTestDeviceIds(list)
                .build()

        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    companion object {
        /**
         * This one key is shared by the debug switch, which writes it, and the AppSettings read,
         * which restores it.
         */
        private const val TEST_MODE_SETTING_KEY = "DEBUG_ADMOB_TEST_MODE"

        /**
         * Debug action: reads the Google Advertising ID off the main thread, then copies it to
         * the clipboard and confirms with a toast.
         */
        @JvmStatic
        fun copyAdvertisingId(context: Context, preference: androidx.preference.Preference) {
            // The blocking ID lookup runs on a new thread. Only the clipboard write and the toast
            // are posted back to the main looper, with the ID captured in a local.
            Thread {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                Handler(Looper.getMainLooper()).post {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Advertising ID", id))
                    Toast.makeText(context, "Advertising ID copied to clipboard!", Toast.LENGTH_SHORT).show()
                }
            }.start()
        }
    }
}
