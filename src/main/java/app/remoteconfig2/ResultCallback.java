/*
 * Base for fetch clients: CompletionTask sets its completed flag, and it also carries a
 * main-thread Handler.
 */
package app.remoteconfig2;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultCallback {
	public boolean completed;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public abstract void onResult(FetchRequest fetchRequest);
}
