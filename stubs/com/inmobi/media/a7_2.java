// Stand-in for a shrunk InMobi class (com.inmobi.media.a7_2): a background job of the ad SDK that has nothing to do here.
package com.inmobi.media;

public class a7_2 {
    public static void a(a7_2 target) {
    }
}
