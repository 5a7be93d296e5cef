// Stand-in for a shrunk InMobi class (com.inmobi.media.l3_2): SDK start-up jobs that have nothing to do here.
package com.inmobi.media;

public class l3_2 {
    public static void u() {
    }

    public static void y() {
    }
}
