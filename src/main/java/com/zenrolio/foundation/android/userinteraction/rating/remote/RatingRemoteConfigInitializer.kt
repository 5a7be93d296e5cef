/*
 * Starts a remote config fetch through AndroidX App Startup when the app starts. It builds a
 * FetchRequest from the fetcher's interval, scope, client and callback handlers. A CompletionTask
 * is posted on the client's main handler after the 10-second timeout, and the request itself is
 * submitted to the fetcher's executor.
 */
package com.zenrolio.foundation.android.userinteraction.rating.remote

import android.content.Context
import androidx.startup.Initializer
import app.calculator4.DebugMenuItemHandler
import app.remoteconfig2.CompletionTask
import app.remoteconfig2.FetchRequest
import app.remoteconfig2.RemoteConfigFetcher
import app.settings3.DeferredCallbackHandler
import app.settings3.MiscSettingsHandler
import config.remote.FirebaseRemoteConfigClient
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public final class RatingRemoteConfigInitializer : Initializer<Unit> {
    public override fun create(context: Context) {
        val builder = RemoteConfigFetcher(FirebaseRemoteConfigClient())
        val timeout = 10.toDuration(DurationUnit.SECONDS)
        val onSuccess = DebugMenuItemHandler(13)
        val minimumFetchInterval = builder.timeoutMillis
        val defaults = builder.scope
        val executor = builder.executor
        val callbackExecutor = builder.handler
        val client = builder.client
        val request = FetchRequest(
            minimumFetchInterval,
            defaults,
            DeferredCallbackHandler(client, 2, callbackExecutor, onSuccess),
            MiscSettingsHandler(client, callbackExecutor, null),
            DeferredCallbackHandler(client, 3, callbackExecutor, null),
            androidx.fragment.app.d_2(5, callbackExecutor, null),
            null,
        )
        // Schedule the fetch timeout only for a positive duration
        if (timeout > Duration.ZERO) {
            client.mainHandler.postDelayed(CompletionTask(client, request), timeout.inWholeMilliseconds)
        }
        executor.execute(androidx.fragment.app.c_2(8, client, request))
    }

    public override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means no other initializer has to run before this one.
        return emptyList()
    }
}
