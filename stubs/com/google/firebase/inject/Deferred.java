// Stand-in for Firebase's inject Deferred: its DeferredHandler receives the provider once available.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
