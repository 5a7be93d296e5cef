// Stand-in for the InMobi SDK entry class: its start-up job (shrunk b) has nothing to start here.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void b() {
    }
}
