// Stand-in for a shrunk InMobi class (com.inmobi.ads.controllers.e_2): an ad-unit controller whose job has nothing to do here.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void p(e_2 controller) {
    }
}
