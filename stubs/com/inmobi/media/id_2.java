// Stand-in for a shrunk InMobi class (com.inmobi.media.id_2): an SDK start-up job that has nothing to do here.
package com.inmobi.media;

public class id_2 {
    public static void b() {
    }
}
