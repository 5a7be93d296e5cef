// Stand-in for Firebase Remote Config's ConfigFetchHandler. There is no server, so every fetch
// answers that the backend has no updates.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public class ConfigFetchHandler {
    public Task<FetchResponse> fetch() {
        return e(this, Collections.emptyMap(), Tasks.forResult(null));
    }

    /** The fetch body (shrunk lambda e), run once the fetch prerequisites in task are done. */
    public static Task<FetchResponse> e(ConfigFetchHandler handler, Map<String, String> customHttpHeaders, Task<?> task) {
        if (task != null && task.isComplete() && !task.isSuccessful()) {
            Exception cause = task.getException();
            return Tasks.forException(cause != null ? cause : new IllegalStateException("Fetch prerequisites failed."));
        }
        return Tasks.forResult(FetchResponse.backendHasNoUpdates(System.currentTimeMillis()));
    }

    /** The answer to one fetch: fetched configs, or none when the backend had no updates. */
    public static class FetchResponse {
        private final long fetchTimeMillis;
        private final ConfigContainer fetchedConfigs;

        private FetchResponse(long fetchTimeMillis, ConfigContainer fetchedConfigs) {
            this.fetchTimeMillis = fetchTimeMillis;
            this.fetchedConfigs = fetchedConfigs;
        }

        public static FetchResponse backendHasNoUpdates(long fetchTimeMillis) {
            return new FetchResponse(fetchTimeMillis, null);
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }

        public long getFetchTimeMillis() {
            return fetchTimeMillis;
        }
    }
}
