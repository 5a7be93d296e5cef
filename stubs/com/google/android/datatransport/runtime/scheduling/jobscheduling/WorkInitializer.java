// Stand-in for datatransport's WorkInitializer. No events are stored, so there is no pending work
// to reschedule (shrunk lambda b).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static void b(WorkInitializer initializer) {
    }
}
