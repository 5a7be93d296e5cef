// Stand-in only (no such class in UMP): the static setting that tells the stand-in consent whether
// this device is in the EEA; off by default, so consent is not required.
package com.google.android.ump;

public final class StubConsentSettings {
    /** Tests set this to true to have consent required, as the debug EEA geography does. */
    public static volatile boolean eea = false;

    private StubConsentSettings() {
    }
}
