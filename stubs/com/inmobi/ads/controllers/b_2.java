// Stand-in for a shrunk InMobi class (com.inmobi.ads.controllers.b_2): an ad-unit controller whose job has nothing to do here.
package com.inmobi.ads.controllers;

public class b_2 {
    public static void a(b_2 controller) {
    }
}
