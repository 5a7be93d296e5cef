// Stand-in for a shrunk InMobi class (com.inmobi.media.p4_2): an ad view's click handler; no InMobi ad is shown here.
package com.inmobi.media;

import android.view.View;

public class p4_2 {
    public static void a(p4_2 target, View view) {
    }
}
