// Stand-in for Firebase Remote Config's ConfigStorageClient: keeps one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    private ConfigContainer container;

    public synchronized ConfigContainer read() {
        return container;
    }

    public synchronized void write(ConfigContainer container) {
        this.container = container;
    }
}
