// Stand-in for datatransport's Uploader. No events are stored, so its upload bodies (shrunk lambdas
// c, d and g) have nothing to do.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Map;

public class Uploader {
    public static Object c(Uploader uploader, Map<?, ?> counts) {
        return null;
    }

    public static Object d(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object g(Uploader uploader, Iterable<?> events) {
        return null;
    }
}
