/*
 * Lets one Callable class run one of three Firebase jobs on the target, picked by kind: 0 calls
 * DefaultHeartBeatController.b, 1 reads the RemoteConfigComponent default, and any other value,
 * negative included, reads the ConfigStorageClient. The target's runtime type must match the kind,
 * or call throws ClassCastException.
 */
package app.remoteconfig;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/** Runs one of several Firebase background jobs on the target, chosen by kind. */
public final class ConfigCallable implements Callable {
    public final int kind;
    public final Object target;

    public ConfigCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.b((DefaultHeartBeatController) this.target);
            case 1:
                return ((RemoteConfigComponent) this.target).getDefault();
            default:
                return ((ConfigStorageClient) this.target).read();
        }
    }
}
