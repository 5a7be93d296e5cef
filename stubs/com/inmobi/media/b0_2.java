// Stand-in for a shrunk InMobi class (com.inmobi.media.b0_2): a background job of the ad SDK that has nothing to do here.
package com.inmobi.media;

public class b0_2 {
    public static void c(Object block) {
    }
}
