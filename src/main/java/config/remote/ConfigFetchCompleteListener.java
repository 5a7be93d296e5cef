/*
 * Completion hook for the remote config fetch task; it runs after success and after failure.
 * Unless the client is already marked completed, it notifies the request's completion handler
 * through its executor.
 */
package config.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.settings3.MiscSettingsHandler;

import app.remoteconfig2.FetchRequest;
import app.remoteconfig2.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigFetchCompleteListener implements OnCompleteListener {

    public final FirebaseRemoteConfigClient remoteConfigClient;
    public final FetchRequest configuration;

    public ConfigFetchCompleteListener(FirebaseRemoteConfigClient firebaseRemoteConfigClient, FetchRequest fetchRequest) {
        this.remoteConfigClient = firebaseRemoteConfigClient;
        this.configuration = fetchRequest;
    }

    @Override
    public final void onComplete(Task task) {
        ResultCallback resultCallback = this.remoteConfigClient;
        // These Kotlin checks throw NullPointerException naming the value if the client, the
        // request or the task is null.
        Intrinsics.checkNotNullParameter(resultCallback, "this$0");
        FetchRequest fetchRequest = this.configuration;
        Intrinsics.checkNotNullParameter(fetchRequest, "$configuration");
        Intrinsics.checkNotNullParameter(task, "it");
        // The completed flag stops notification once the client has finished. The cast requires
        // the request's onCompleteListener to be a MiscSettingsHandler, otherwise it throws
        // ClassCastException.
        if (!resultCallback.completed) {
            ((MiscSettingsHandler) fetchRequest.onCompleteListener).notifyOnExecutor();
        }
    }
}
