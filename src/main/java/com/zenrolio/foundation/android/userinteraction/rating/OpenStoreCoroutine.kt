/*
 * Runs as a suspending block when the user chooses to open the store from an EmpowerRatingScreen.
 * It records the choice and waits 200 ms. If the screen's store intent resolves, it stamps the
 * store-open time, disables the shared AdController, logs analytics and launches the store. A
 * handler callback posted one second later registers a start hook through doOnStart; that hook
 * re-enables and resets the controller and records the return with the rating position. On both
 * paths it posts RatingClosedEvent and finishes the screen with result -1.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import adcontrol.AdController
import analytics.Analytics
import analyticsevents.AnalyticsEvent
import analytics.EventParam
import android.content.Context
import android.os.Handler
import androidx.lifecycle.ProcessLifecycleOwner
import common.startActivitySafely
import app.events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import lifecycleutils.doOnStart
import ratingsupport.RatingClosedEvent
import ratingtracking.RatingTracker

class OpenStoreCoroutine(
    private val screen: EmpowerRatingScreen,
    private val context: Context,
    private val previousRating: Int,
    private val ratingPosition: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers build; the completion argument is unused. */
    constructor(screen: EmpowerRatingScreen, context: Context, previousRating: Int, ratingPosition: Int, completion: Continuation<*>?) :
        this(screen, context, previousRating, ratingPosition)

    /**
     * Lets the object be passed wherever a suspend (CoroutineScope) -> Unit block is expected; the
     * scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    public final suspend fun run() {
        // Stored before the delay, so the choice persists even if the coroutine is cancelled while
        // suspended in delay.
        screen.settings.storage.putInt(1, "RATING_USER_CHOICE")
        delay(200L)
        val c = context
        val goStoreIntent = screen.config.storeIntent
        // A null result means no installed activity handles the store intent; the store steps are
        // skipped but the screen is still closed below.
        if (goStoreIntent.resolveActivity(c.packageManager) != null) {
            val m = screen.settings
            m.storage.putLong(System.currentTimeMillis(), "RATING_STORE_TIME_MARK")
            if (AdController.instance == null) {
                AdController.instance = AdController()
            }
            val controller = AdController.instance!!
            // The same instance lock guards the reset inside the start hook, so the two writes to
            // the flags do not interleave.
            synchronized(controller) { controller.enabled = false }
            val handler = Handler(screen.mainLooper)
            val e1 = ratingPosition
            handler.postDelayed({
                // Restore the ad state once the process lifecycle reports the app again
                doOnStart(ProcessLifecycleOwner.get().lifecycle) {
                    if (AdController.instance == null) {
                        AdController.instance = AdController()
                    }
                    val restored = AdController.instance!!
                    synchronized(restored) {
                        restored.enabled = true
                        restored.loading = false
                        restored.showing = false
                        restored.shown = false
                    }
                    EmpowerRatingScreen.recordReturnAfterStoreOpen(screen.settings, e1)
                }
            }, 1000L)
            val i = screen.rating
            // The iteration is "menu" once a rating was submitted; otherwise it is the stored show
            // count, defaulting to 0, so a third showing logs "3".
            val s1: String = if (EmpowerRatingScreen.isRatingSubmitted) "menu" else screen.settings.storage.getInt(0, "RATING_SHOW_COUNT").toString()
            val d1 = previousRating
            Analytics.logEvent(AnalyticsEvent("RatingEmpowerStoreOpen", EventParam.of(i, "rating"), EventParam(s1, "iteration"), EventParam.of(d1, "prev_rating")))
            RatingTracker.Action.GoToAppStore
            RatingTracker.report()
            startActivitySafely(context, screen.config.storeIntent)
        }
        EventBus.post(RatingClosedEvent)
        // -1 equals Activity.RESULT_OK.
        screen.setResult(-1)
        screen.finish()
    }
}
