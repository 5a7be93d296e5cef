// Stand-in for datatransport's DefaultScheduler. Nothing is stored or sent here, so its
// store-the-event body (shrunk lambda b) does nothing.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    public static Object b(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        return null;
    }
}
