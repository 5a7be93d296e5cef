/*
 * Gates and configures an in-app debug menu. Properties initialize top to bottom on first access:
 * the signing certificate is digested, then accessAllowed is computed from that digest or from the
 * saved password, so the byte arrays, pwd and certificateHash must stay declared above
 * accessAllowed. Each toggle is a SettingProperty read under its own key with a false default and
 * exposed as a delegated property. Menu entries are registered through addSwitch and addItem into
 * itemsByCategory, whose TreeMap orders categories by title, and the enabled setting's callback
 * passes each new value to every EnabledListener in listeners.
 */
package com.zenrolio.foundation.android.debug

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.settings.SettingProperty
import com.zenrolio.foundation.android.ZenrolioApplication
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.TreeMap
import kotlin.experimental.xor
import kotlin.reflect.KProperty

object DebugMenu {

    // Placeholder for the SHA-1 digest of the release signing certificate
    private val signatureHash = byteArrayOf(
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0
    )

    // Placeholder for the debug menu password, XOR-ed with signatureHash
    private val passwordHash = byteArrayOf(
        0, 0, 0, 0
    )

    /**
     * The title starts with an underscore (0x5F), which sorts above the capital letters 'A' to
     * 'Z', so this category comes after the other titles here in itemsByCategory.
     */
    val noCategory = MenuCategory("_no_category_")
    @JvmField
    val adsCategory = MenuCategory("Ads", collapsed = true)
    val loggingCategory = MenuCategory("Logging")
    val localizationCategory = MenuCategory("Localization")
    @JvmField
    val performanceCategory = MenuCategory("Performance")
    val remoteConfigCategory = MenuCategory("Remote config")
    val copyTokensCategory = MenuCategory(
        title = "Copy different tokens",
        collapsed = true
    )

    /**
     * Called in insertion order from enabledSetting's callback; nothing here deduplicates entries,
     * so a listener added twice is called twice.
     */
    val listeners = ArrayList<EnabledListener>()

    /**
     * Keys are matched through MenuCategory.compareTo, so two categories with the same title share
     * one list even if summary or collapsed differ, and the key stored first is kept.
     */
    val itemsByCategory = TreeMap<MenuCategory, MutableList<DebugItem>>()

    private val privateTextSetting = object : SettingProperty<String>(
        "DEBUG_MENU_PRIVATE_TEXT",
        SettingProperty.applicationSettings.getString("DEBUG_MENU_PRIVATE_TEXT", ""),
        {
            // The callback receives the new text: a matching password switches isEnabled on, which
            // reaches the listeners, while a wrong one leaves isEnabled unchanged.
            if (checkPassword(it)) {
                isEnabled = true
            }
        }
    ) {}
    var pwd by privateTextSetting

    /**
     * SHA-1 of the DER encoding of the first signing certificate, 20 bytes like signatureHash; any
     * of the three caught exceptions yields null instead.
     */
    private val certificateHash = try {
        val context = ZenrolioApplication.getInstance()
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        val cf: CertificateFactory = CertificateFactory.getInstance("X509")
        val signature = packageInfo.signatures!![0]
        val stream: InputStream = ByteArrayInputStream(signature.toByteArray())
        val cert: X509Certificate = cf.generateCertificate(stream) as X509Certificate
        MessageDigest.getInstance("SHA1").digest(cert.encoded)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: CertificateException) {
        null
    } catch (e: NoSuchAlgorithmException) {
        null
    }

    /**
     * Computed once during object initialization, so a password entered later changes isEnabled
     * but not this value. contentEquals returns false when certificateHash is null, leaving access
     * to depend only on the saved pwd.
     */
    @JvmField
    val accessAllowed =
        signatureHash.contentEquals(certificateHash) || checkPassword(pwd)

    private val enabledSetting = object : SettingProperty<Boolean>(
        "PREF_DEBUG_MENU_IS_ENABLED",
        SettingProperty.applicationSettings.getBoolean("PREF_DEBUG_MENU_IS_ENABLED", false),
        { newValue ->
            listeners.forEach { it.onEnabledChanged(newValue) }
        }
    ) {}

    var isEnabled by enabledSetting

    val eventsToastSetting = object : SettingProperty<Boolean>(
        "PREF_DEBUG_MENU_EVENTS_TOAST",
        SettingProperty.applicationSettings.getBoolean("PREF_DEBUG_MENU_EVENTS_TOAST", false),
        null
    ) {}

    var isEventsToastEnabled by eventsToastSetting

    @JvmField
    val startupToastSetting = object : SettingProperty<Boolean>(
        "PREF_DEBUG_MENU_STARTUP_TOAST",
        SettingProperty.applicationSettings.getBoolean("PREF_DEBUG_MENU_STARTUP_TOAST", false),
        null
    ) {}

    /**
     * The startup and test-ad flags are declared with val, so Kotlin code only reads them here and
     * changes them through their setting objects.
     */
    val isStartupToastEnabled by startupToastSetting

    val startupAdsSetting = object : SettingProperty<Boolean>(
        "PREF_DEBUG_MENU_STARTUP_ADS",
        SettingProperty.applicationSettings.getBoolean("PREF_DEBUG_MENU_STARTUP_ADS", false),
        null
    ) {}

    val isAdsStackStartupToastEnabled by startupAdsSetting

    @JvmField
    val testBannerAdsSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_BANNER_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_BANNER_ADS", false),
        null
    ) {}

    val isTestBannerAds by testBannerAdsSetting

    val testInterstitialAdsSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_INTERSTITIAL_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_INTERSTITIAL_ADS", false),
        null
    ) {}

    val isTestInterstitialAds by testInterstitialAdsSetting

    @JvmField
    val testRewardedAdsSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_REWARDED_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_REWARDED_ADS", false),
        null
    ) {}

    val isTestRewardedAds by testRewardedAdsSetting

    val testNativeAdsSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_NATIVE_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_NATIVE_ADS", false),
        null
    ) {}

    val isTestNativeAds by testNativeAdsSetting

    @JvmField
    val testAppOpenAdsSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_APPOPEN_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_APPOPEN_ADS", false),
        null
    ) {}

    val isTestAppOpenAds by testAppOpenAdsSetting

    val testCrossPromoBannerSetting = object : SettingProperty<Boolean>(
        "DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS",
        SettingProperty.applicationSettings.getBoolean("DEBUG_MENU_TEST_CROSSPROMO_BANNER_ADS", false),
        null
    ) {}

    val isTestCrossPromoBanner by testCrossPromoBannerSetting

    /**
     * The delegated properties above in declaration order, for Java callers that pass one to its
     * setting's setValue.
     */
    @JvmField
    val propertyDelegates: Array<KProperty<*>> = arrayOf(
        ::pwd, ::isEnabled, ::isEventsToastEnabled, ::isStartupToastEnabled, ::isAdsStackStartupToastEnabled,
        ::isTestBannerAds, ::isTestInterstitialAds, ::isTestRewardedAds, ::isTestNativeAds, ::isTestAppOpenAds,
        ::isTestCrossPromoBanner,
    )

    fun addSwitch(
        category: MenuCategory,
        title: String?,
        summary: String? = null,
        key: String?,
        changeListener: ItemChangeListener? = null
    ): DebugItem.SwitchItem {
        val list = itemsByCategory.getOrPut(category) { ArrayList() }
        val item = DebugItem.SwitchItem(title, summary, key, changeListener)
        list.add(item)
        return item
    }

    @JvmStatic
    fun addItem(
        category: MenuCategory,
        title: String,
        summary: String? = null,
        clickListener: PreferenceClickListener? = null
    ): DebugItem.TextItem {
        val list = itemsByCategory.getOrPut(category) { ArrayList() }
        val item = DebugItem.TextItem(title, summary, clickListener)
        list.add(item)
        return item
    }

    /**
     * Writes one line of a debug trace (startup timings and the like) to the log, tagged with its
     * category.
     */
    @JvmStatic
    fun writeLineToDebugTrace(category: MenuCategory, line: String) {
        // For example, Performance with "init 42 ms" logs "[Performance] init 42 ms" at debug
        // level under the tag DebugMenu.
        Log.d("DebugMenu", "[" + category.title + "] " + line)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceIdHash(): String {
        // MD5 of the device's ANDROID_ID as upper-case hex
        val id = Settings.Secure.getString(ZenrolioApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
        // toByteArray encodes the id as UTF-8; MD5 yields 16 bytes, hence 32 hex characters in the
        // result.
        val digest = MessageDigest.getInstance("MD5").digest(id.toByteArray())
        val hex = StringBuilder()

        for (aDigest in digest) {
            // OR-ing with 0x100 forces three hex digits so substring(1, 3) keeps a zero-padded
            // pair: byte 0x0A gives "10a" then "0a", and byte -1 becomes 0xFF, then "1ff", then
            // "ff".
            hex.append(Integer.toHexString((aDigest.toInt() and 0xFF) or 0x100).substring(1, 3))
        }

        return hex.toString().uppercase(Locale.getDefault())
    }

    /**
     * Each character's low 8 bits, XOR-ed with the byte of signatureHash at the same index, must
     * equal passwordHash at that index, and only the first passwordHash.size key bytes are used.
     * For example, code 0x61 against key byte 0x0F must match a stored 0x6E; a code above 0xFF is
     * truncated first, so 0x161 counts as 0x61.
     */
    private fun checkPassword(password: String): Boolean {
        // Rejecting any length mismatch first also keeps password[i] in range in the loop below.
        if (password.length != passwordHash.size) {
            return false
        }
        for (i in passwordHash.indices) {
            if (((password[i].code.toByte()) xor signatureHash[i]) != passwordHash[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Receives the new value of isEnabled; as a fun interface it accepts Kotlin and Java lambdas.
     */
    fun interface EnabledListener {
        fun onEnabledChanged(isEnabled: Boolean)
    }

    /**
     * Passed to addSwitch and stored in the SwitchItem it creates, together with the item's key.
     */
    fun interface ItemChangeListener {
        fun onItemChanged(fragment: FragmentActivity, newValue: Any)
    }

    /**
     * Passed to addItem and stored in the TextItem it creates.
     */
    fun interface PreferenceClickListener {
        fun onPreferenceClick(fragment: FragmentActivity, preference: Preference)
    }

    data class MenuCategory(
        val title: String,
        val summary: String? = null,
        val collapsed: Boolean = false
    ) : Comparable<MenuCategory> {
        /**
         * Orders by title alone, with case-sensitive String comparison, while the data class's
         * equals uses all three fields; itemsByCategory depends only on this ordering.
         */
        override fun compareTo(other: MenuCategory): Int {
            return this.title.compareTo(other.title)
        }
    }
}
