// Stand-in for datatransport's EventInternal: one event to send (nothing is sent here).
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
