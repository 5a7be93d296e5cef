// Stand-in for Firebase Remote Config's ConfigContainer: a set of string values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigContainer {
    private final Map<String, String> configs;
    private final long fetchTimeMillis;

    public ConfigContainer(Map<String, String> configs, long fetchTimeMillis) {
        this.configs = Collections.unmodifiableMap(new LinkedHashMap<>(configs));
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
