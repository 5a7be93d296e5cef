// Stand-in for datatransport's TransportContext: where events go (nothing is sent here).
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
