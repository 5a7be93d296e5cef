// Stand-in for datatransport's SynchronizationGuard: its CriticalSection is a body run under the guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
