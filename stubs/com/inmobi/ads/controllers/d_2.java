// Stand-in for a shrunk InMobi class (com.inmobi.ads.controllers.d_2): an ad-unit controller whose job has nothing to do here.
package com.inmobi.ads.controllers;

public class d_2 {
    public static void D(d_2 controller) {
    }
}
