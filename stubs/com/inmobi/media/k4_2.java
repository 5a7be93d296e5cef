// Stand-in for a shrunk InMobi class (com.inmobi.media.k4_2): a background job of the ad SDK that has nothing to do here.
package com.inmobi.media;

public class k4_2 {
    public static void a(k4_2 target) {
    }
}
