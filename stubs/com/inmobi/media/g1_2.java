// Stand-in for a shrunk InMobi class (com.inmobi.media.g1_2): a background job of the ad SDK that has nothing to do here.
package com.inmobi.media;

public class g1_2 {
    public static void a(g1_2 target) {
    }
}
