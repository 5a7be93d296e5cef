// Stand-in for a shrunk InMobi class (com.inmobi.media.k0_2$c): a background job of the ad SDK that has nothing to do here.
package com.inmobi.media;

public class k0_2$c {
    public static void a(k0_2 target) {
    }
}
