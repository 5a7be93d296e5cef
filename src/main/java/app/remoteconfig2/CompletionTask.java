/*
 * Finishes a fetch in a fixed order. It first marks the owning ResultCallback as completed, then
 * runs the timeout listener's callback on that listener's own executor, and finally notifies the
 * completion listener.
 */
package app.remoteconfig2;

import java.util.concurrent.Executor;

import app.settings3.MiscSettingsHandler;

import callbacks.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionTask implements Runnable {
	public final ResultCallback owner;
	public final FetchRequest result;

	public CompletionTask(ResultCallback resultCallback, FetchRequest fetchRequest) {
		this.owner = resultCallback;
		this.result = fetchRequest;
	}

	@Override
	public final void run() {
		this.owner.completed = true;
		FetchRequest fetchRequest = this.result;
		// The request's listeners must be these concrete types, or the casts throw
		// ClassCastException before either listener is notified.
		androidx.fragment.app.d_2 timeoutCallback = (androidx.fragment.app.d_2) fetchRequest.onTimeoutListener;
		Executor executor = (Executor) timeoutCallback.b;
		Callback onTimeoutListener = (Callback) timeoutCallback.c;
		Intrinsics.checkNotNullParameter(executor, "$callbackExecutor");
		executor.execute(new androidx.activity.d_2(onTimeoutListener, 17));
		((MiscSettingsHandler) fetchRequest.onCompleteListener).notifyOnExecutor();
	}
}
