// Stand-in for a shrunk InMobi class (com.inmobi.media.cc_2): an SDK start-up job that has nothing to do here.
package com.inmobi.media;

public class cc_2 {
    public static void g() {
    }
}
