// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, with no server: it keeps the defaults
// the app sets, fetch and activate complete (a fetch never brings new values), and reads give the
// activated value, else the default, else the static value, each with its source. The static
// methods b, c and e are the shrunk lambda bodies the app's merged lambdas call.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final ConfigStorageClient fetchedConfigs = new ConfigStorageClient();
    private final ConfigStorageClient activatedConfigs = new ConfigStorageClient();
    private final ConfigStorageClient defaultConfigs = new ConfigStorageClient();
    private final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Needs no initialized FirebaseApp, unlike Firebase, whose getInstance throws
        // IllegalStateException until initializeApp has run.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but nothing reads them, so the minimum fetch interval never
        // throttles fetch, unlike Firebase.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
        }
        return putDefaults(values);
    }

    /** Reads an XML resource of the form defaultsMap / entry / key, value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            values.put(key, value);
                        }
                        if ("entry".equals(parser.getName())) {
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad resource or an uninitialized FirebaseApp, fails the task
            // here, whereas Firebase logs a parse error and applies the defaults read so far.
            return Tasks.forException(e);
        }
        return putDefaults(values);
    }

    private Task<Void> putDefaults(Map<String, String> values) {
        ConfigContainer container = new ConfigContainer(values, 0L);
        defaultConfigs.write(container);
        return c(container);
    }

    /** Everything here completes at once, so each step reads the finished task of the one before. */
    public Task<Void> fetch() {
        Task<ConfigFetchHandler.FetchResponse> fetched = fetchHandler.fetch();
        if (!fetched.isSuccessful()) {
            return Tasks.forException(fetched.getException());
        }
        ConfigFetchHandler.FetchResponse response = fetched.getResult();
        if (response.getFetchedConfigs() != null) {
            fetchedConfigs.write(response.getFetchedConfigs());
        }
        return b(response);
    }

    public Task<Boolean> activate() {
        // fetchedConfigs is never filled, as no fetch response here carries configs, so activate
        // always resolves false and getValue never gives VALUE_SOURCE_REMOTE in this stub, unlike
        // Firebase with a server.
        Task<ConfigContainer> fetched = Tasks.forResult(fetchedConfigs.read());
        Task<ConfigContainer> activated = Tasks.forResult(activatedConfigs.read());
        return e(this, fetched, activated, activated);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetched = fetch();
        if (!fetched.isSuccessful()) {
            return Tasks.forException(fetched.getException());
        }
        return activate();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = lookUp(activatedConfigs, key);
        if (value != null) {
            return new FirebaseRemoteConfigValueImpl(value, VALUE_SOURCE_REMOTE);
        }
        value = lookUp(defaultConfigs, key);
        if (value != null) {
            return new FirebaseRemoteConfigValueImpl(value, VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValueImpl(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** A value that does not parse as the asked type falls back to the default, then the static value. */
    public long getLong(String key) {
        for (FirebaseRemoteConfigValue value : candidates(key)) {
            try {
                return value.asLong();
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        for (FirebaseRemoteConfigValue value : candidates(key)) {
            try {
                return value.asDouble();
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    public boolean getBoolean(String key) {
        for (FirebaseRemoteConfigValue value : candidates(key)) {
            try {
                return value.asBoolean();
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(keys, activatedConfigs);
        addKeys(keys, defaultConfigs);
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (String key : keys) {
            all.put(key, getValue(key));
        }
        return all;
    }

    /** The end of fetch (shrunk lambda b): nothing more to do once the response is stored. */
    public static Task<Void> b(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** The end of setDefaultsAsync (shrunk lambda c): the defaults are stored. */
    public static Task<Void> c(ConfigContainer container) {
        return Tasks.forResult(null);
    }

    /**
     * The activate body (shrunk lambda e): makes the fetched configs active when they are newer than
     * the active ones, and tells whether it did.
     */
    public static Task<Boolean> e(FirebaseRemoteConfig config, Task<ConfigContainer> fetchedTask,
                                  Task<ConfigContainer> activatedTask, Task<?> task) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        ConfigContainer activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated != null && fetched.getFetchTimeMillis() <= activated.getFetchTimeMillis()) {
            return Tasks.forResult(false);
        }
        config.activatedConfigs.write(fetched);
        config.fetchedConfigs.write(null);
        return Tasks.forResult(true);
    }

    private List<FirebaseRemoteConfigValue> candidates(String key) {
        List<FirebaseRemoteConfigValue> values = new ArrayList<>(2);
        String remote = lookUp(activatedConfigs, key);
        if (remote != null) {
            values.add(new FirebaseRemoteConfigValueImpl(remote, VALUE_SOURCE_REMOTE));
        }
        String fallback = lookUp(defaultConfigs, key);
        if (fallback != null) {
            values.add(new FirebaseRemoteConfigValueImpl(fallback, VALUE_SOURCE_DEFAULT));
        }
        return values;
    }

    private static String lookUp(ConfigStorageClient storage, String key) {
        ConfigContainer container = storage.read();
        return container != null ? container.getConfigs().get(key) : null;
    }

    private static void addKeys(Set<String> keys, ConfigStorageClient storage) {
        ConfigContainer container = storage.read();
        if (container != null) {
            keys.addAll(container.getConfigs().keySet());
        }
    }
}
