// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient. There is no realtime server, so
// its connection steps (shrunk lambdas a and b) fail.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Task<Object> a(ConfigRealtimeHttpClient client, Task<?> connectionTask, Task<?> task) {
        return unavailable();
    }

    public static Task<Object> b(ConfigRealtimeHttpClient client, Task<?> installationIdTask, Task<?> installationTokenTask,
                                 Task<?> task) {
        return unavailable();
    }

    private static Task<Object> unavailable() {
        return Tasks.forException(new IllegalStateException("Realtime config updates are not available."));
    }
}
