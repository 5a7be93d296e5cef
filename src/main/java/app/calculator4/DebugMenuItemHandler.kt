/*
 * One class fills many debug-menu and library callback roles, choosing its behavior from the
 * integer actionType fixed at construction. Preference clicks and item changes switch on that
 * value. Clicks open screens or dialogs, fire tracking, load sample history from an asset or copy
 * the advertising id, while item changes write boolean toggles into DebugMenu settings. The other
 * overrides forward to library functions, reset stored rating data once a remote date is past the
 * last reset, or post a toast saying whether consuming a purchase worked. A value that matches no
 * branch falls to that switch's else case, so it still acts.
 */
package app.calculator4

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.billing.GooglePlayInAppBilling
import app.billing.ToastRunnable3
import app.billing.ToastRunnable4
import app.calculator3.Operator
import calculator.CalculatorView
import app.debug.LocaleItemClickListener
import app.fraction.FractionOperation
import app.fraction.HistoryEntry
import app.fraction.NumberParser
import app.promotion.WhatsNewDialog
import app.rating.RatingConfigProvider
import app.rating.RatingStorage
import rating.RatingPreferences
import app.rating.UserChoice
import app.session2.DebugHistory
import app.subscription4.SubscriptionStore
import app.remoteconfig2.KeyProvider
import com.android.billingclient.api.BillingResult
import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen
import com.zenrolio.foundation.advertising.admob.AdMobProviderInitializer
import com.zenrolio.foundation.android.ZenrolioApplication
import com.zenrolio.foundation.android.R
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.debug.DebugMenuFragment
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import callback.EventHandler
import theme.ThemeSettings
import app.navigation.Navigator
import app.config.ConfigCallback
import app.consume.ConsumeCallback
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * actionType is read on each call, so the same number picks unrelated branches in different
 * callbacks; 15, for instance, selects b in extract but the locale dialog in onPreferenceClick.
 */
class DebugMenuItemHandler(val actionType: Int) :
    DebugMenu.PreferenceClickListener,
    DebugMenu.ItemChangeListener,
    ConsumeCallback,
    ConfigCallback,
    LibraryVersionComponent.VersionExtractor<Context>,
    Transformer<CrashlyticsReport, Any>,
    SuccessContinuation<ConfigContainer, Void> {

    override fun extract(context: Context): String {
        // Only 15 selects b; every other actionType, including the menu-click numbers, goes to d.
        return when (actionType) {
            15 -> FirebaseCommonRegistrar.b(context)
            else -> FirebaseCommonRegistrar.d(context)
        }
    }

    /**
     * Ignores actionType and returns the task from FirebaseRemoteConfig.c for the given container
     * unchanged.
     */
    override fun then(configContainer: ConfigContainer): Task<Void> {
        return FirebaseRemoteConfig.c(configContainer)
    }

    override fun onPreferenceClick(activity: FragmentActivity, preference: Preference) {
        when (actionType) {
            0 -> {
                // The no-argument Handler binds to the calling thread's looper, so StartupTask(0)
                // runs 10 ms later, after this click handler returns.
                Handler().postDelayed(StartupTask(0), 10L)
            }
            1 -> {
                // Gets EventHandler from the app container and calls track with the activity,
                // passing null for every other argument.
                ZenrolioApplication.getInstance().container.get(EventHandler::class.java).track(activity, null, null, null, null)
            }
            2 -> {
                Navigator.startActivity(activity, Intent(activity, NewHistoryScreen::class.java))
                // Called right after the launch so the fade pair replaces the default transition
                // for this one start.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            3 -> {
                ZenrolioApplication.getInstance().container.get(SubscriptionStore::class.java).accept(activity)
            }
            4 -> {
                val historyLogger = DebugHistory.historyLogger
                // Ignores clicks that follow the previous one within a second
                if (System.currentTimeMillis() - DebugHistory.lastSessionTime >= 1000L) {
                    // The timestamp lives in the shared DebugHistory object, so the one-second
                    // window spans every handler instance, not just this one.
                    DebugHistory.lastSessionTime = System.currentTimeMillis()
                    val calculatorView = ZenrolioApplication.getInstance().container.get(CalculatorView::class.java)
                    val items = arrayListOf<HistoryEntry>()
                    try {
                        // On IOException the text falls back to empty, which the JSONArray
                        // constructor below rejects, so control reaches the JSONException catch
                        // and items stays empty.
                        val stringBuffer: String = try {
                            val open = ZenrolioApplication.getInstance().assets.open("debug/history.json")
                            val buffer = ByteArray(open.available())
                            open.read(buffer)
                            open.close()
                            String(buffer, StandardCharsets.UTF_8)
                        } catch (ioException: IOException) {
                            ioException.printStackTrace()
                            ""
                        }
                        // Each element must be an object holding string fields left, operation,
                        // right, result and comment, a groupId and a boolean userComment;
                        // operation must equal an Operator constant name.
                        val jsonArray = JSONArray(stringBuffer)
                        for (i in 0 until jsonArray.length()) {
                            val jSONObject = jsonArray.get(i) as JSONObject
                            val left = NumberParser.parse(jSONObject.get("left") as String)
                            val operation = Operator.valueOf(jSONObject.get("operation") as String)
                            val right = NumberParser.parse(jSONObject.get("right") as String)
                            // The parsed operands and operator form the stored operation; the
                            // result is parsed from its own field and is not recomputed.
                            val fractionOperation = FractionOperation(left, operation, right)
                            items.add(
                                HistoryEntry(
                                    fractionOperation,
                                    NumberParser.parse(jSONObject.get("result") as String),
                                    jSONObject.get("groupId") as Long,
                                    jSONObject.get("comment") as String,
                                    jSONObject.get("userComment") as Boolean
                                )
                            )
                        }
                    } catch (jsonException: JSONException) {
                        // A malformed entry ends the loop here, but entries parsed before it stay
                        // in items and are still passed to the view.
                        jsonException.printStackTrace()
                    }
                    // Replaces the view's items with whatever was parsed, which may be an empty
                    // list.
                    calculatorView.setItems(items)
                    Toast.makeText(activity, "100 items added in history!", 0).show()
                }
            }
            5 -> {
                val showWhatsNew = ZenrolioApplication.getInstance().container.get(ThemeSettings::class.java).isDarkTheme
                val whatsNewDialogCompanion = WhatsNewDialog.Companion
                val whatsNewDialog = WhatsNewDialog()
                // The current dark-theme flag reaches the dialog as the extra.dark_theme argument
                // before it is shown.
                whatsNewDialog.arguments = bundleOf(Pair("extra.dark_theme", showWhatsNew))
                whatsNewDialog.show(activity.supportFragmentManager, "DebugWhatsNew")
            }
            6 -> {
                AdMobProviderInitializer.copyAdvertisingId(activity, preference)
            }
            else -> {
                // Any click actionType other than 0 to 6 lands here; the dialog is shown before
                // the list is filled so its reference can go to LocaleItemClickListener along with
                // the inflated view.
                val inflate = LayoutInflater.from(activity).inflate(R.layout.redist_locale_override_dialog, null)
                val alertDialogUnidentifiedListView = AlertDialog.Builder(activity)
                    .setTitle("Select locale to override").setView(inflate).show()
                // The non-null assertion makes a layout without list_view fail here instead of at
                // the adapter call.
                val listView = inflate.findViewById<ListView>(R.id.list_view)!!

                // Each supported locale becomes one row in the platform's single-text-line layout.
                val adapter = ArrayAdapter(
                    activity,
                    android.R.layout.simple_list_item_1,
                    DebugMenuFragment.supportedLocales
                )
                listView.setAdapter(adapter)
                listView.setOnItemClickListener(
                    LocaleItemClickListener(inflate, activity, alertDialogUnidentifiedListView)
                )
            }
        }
    }

    override fun onItemChanged(activity: FragmentActivity, newValue: Any) {
        when (actionType) {
            7 -> {
                // Each branch ignores values that are not Boolean, so only on/off toggles change a
                // setting.
                if (newValue is Boolean) {
                    // Writes through the setting's setValue with DebugMenu as owner and the
                    // matching property reference, the pattern every branch below repeats.
                    DebugMenu.eventsToastSetting.setValue(
                        DebugMenu,
                        DebugMenu::isEventsToastEnabled,
                        newValue
                    )
                }
            }
            9 -> {
                if (newValue is Boolean) {
                    DebugMenu.testInterstitialAdsSetting.setValue(
                        DebugMenu,
                        DebugMenu::isTestInterstitialAds,
                        newValue
                    )
                }
            }
            10 -> {
                if (newValue is Boolean) {
                    DebugMenu.testNativeAdsSetting.setValue(
                        DebugMenu,
                        DebugMenu::isTestNativeAds,
                        newValue
                    )
                }
            }
            11 -> {
                if (newValue is Boolean) {
                    DebugMenu.testCrossPromoBannerSetting.setValue(
                        DebugMenu,
                        DebugMenu::isTestCrossPromoBanner,
                        newValue
                    )
                }
            }
            else -> {
                // Every actionType other than 7, 9, 10 and 11, 8 included, updates the startup ads
                // toast flag.
                if (newValue is Boolean) {
                    DebugMenu.startupAdsSetting.setValue(
                        DebugMenu,
                        DebugMenu::isAdsStackStartupToastEnabled,
                        newValue
                    )
                }
            }
        }
    }

    override fun apply(report: CrashlyticsReport): Any {
        // Ignores actionType and returns what DataTransportCrashlyticsReportSender.a produces for
        // the report.
        return DataTransportCrashlyticsReportSender.a(report)
    }

    // Clears the stored rating state when the given date is newer than the last reset and more than
    // 30 launches have passed since the rating screen was shown, unless the user chose to rate the app.
    override fun resetRatingIfDue(source: KeyProvider) {
        val lastRatingShowDate = source.getKey()
        if (lastRatingShowDate.isEmpty()) {
            return
        }
        // The date must be yyyy-MM-dd, parsed with the root locale; an unparseable value returns
        // without touching storage, as an empty key does above.
        val lastShownDate = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(lastRatingShowDate) }.getOrNull() ?: return
        val emptyAppRatingPreferences = RatingPreferences.preferences
        val registry = ZenrolioApplication.getInstance() as RatingConfigProvider
        val registry2 = RatingStorage(registry.getRatingConfig().storagePrefix)
        val tabletType = ZenrolioApplication.getInstance().statistics
        val storage2 = registry2.storage
        val startupSessionsIntervalKey = storage2.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER")
        val lastShownLaunchNumber = tabletType.getLaunchCount()
        // A choice of RATE_APP always blocks the reset; otherwise, with a stored shown launch
        // number of 12, the reset can happen only from launch 43 on, since 43 > 12 + 30.
        if (registry2.getUserChoice() != UserChoice.RATE_APP && lastShownLaunchNumber > startupSessionsIntervalKey + 30) {
            val dateLong = emptyAppRatingPreferences.getLong("reset_date", 0)
            // A stored 0 means no reset has been recorded, so any parsable date qualifies.
            val lastResetDate = if (dateLong == 0L) null else Date(dateLong)
            if (lastResetDate == null || lastShownDate.after(lastResetDate)) {
                val newDate = Date()
                val prefsEditor = emptyAppRatingPreferences.edit()
                // Storing the current time means the same remote date triggers again only if it
                // lies after this moment.
                prefsEditor.putLong("reset_date", newDate.getTime())
                prefsEditor.apply()
                val reports = registry2.storage
                // Clears all eight rating keys, including the shown launch number that the launch
                // check above reads.
                reports.setBoolean("RATING_SCREEN_DISPLAYED", false)
                reports.setInt(0, "RATING_SHOWN_LAUNCH_NUMBER")
                reports.setInt(0, "RATING_SHOW_COUNT")
                reports.setInt(0, "RATING_USER_CHOICE")
                reports.setLong(0L, "RATING_SHOWN_DATE")
                reports.setLong(0L, "RATING_STORE_TIME")
                reports.setInt(0, "RATING_VALUE")
                reports.setInt(0, "RATING_ATTEMPT")
            }
        }
    }

    override fun onPurchaseConsumed(billingResult: BillingResult, purchaseToken: String) {
        // Code 0 is the Play Billing OK response; any other code leads to the failure toast, whose
        // text carries the whole result.
        if (billingResult.responseCode == 0) {
            val obj = ZenrolioApplication.getInstance()
            // Posted to the main looper so the toast is shown on the UI thread, whichever thread
            // delivers this callback.
            Handler(Looper.getMainLooper()).post(
                ToastRunnable3(
                    obj,
                    "Successfully consumed the purchase, please restart the app",
                    0
                )
            )
        } else {
            val obj3 = "Failed to consume the purchase, result = $billingResult"
            val obj2 = ZenrolioApplication.getInstance()
            Handler(Looper.getMainLooper()).post(ToastRunnable4(obj2, obj3, 0))
        }
    }
}
