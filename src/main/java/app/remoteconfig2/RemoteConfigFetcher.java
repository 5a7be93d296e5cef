/*
 * Holds what fetches for one ResultCallback client need. It keeps a single-thread executor for
 * background work, an executor that runs tasks on the main thread, a one-hour timeout and an empty
 * scope map. All of these are created once in the constructor and never replaced.
 */
package app.remoteconfig2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.os.ExecutorCompat;

import java.util.Map;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetcher {
	public final ResultCallback client;
	public final ExecutorService executor;
	public final Executor handler;
	public final long timeoutMillis;
	public final Map scope;

	public RemoteConfigFetcher(ResultCallback resultCallback) {
		Intrinsics.checkNotNullParameter(resultCallback, "client");
		this.client = resultCallback;
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor(...)");
		this.executor = executorService;
		// ExecutorCompat wraps a Handler on the main Looper, so tasks given to this executor run
		// on the main thread.
		this.handler = ExecutorCompat.create(new Handler(Looper.getMainLooper()));
		Duration.Companion companion = Duration.Companion;
		// Stores the one-hour kotlin.time Duration in the long form Java sees for it.
		this.timeoutMillis = DurationKt.toDuration(1, DurationUnit.HOURS);
		DurationKt.toDuration(4, DurationUnit.SECONDS);
		this.scope = kotlin.collections.MapsKt.emptyMap();
	}
}
