// Stand-in for a shrunk InMobi class (com.inmobi.media.p8_2): an ad view's click handler; no InMobi ad is shown here.
package com.inmobi.media;

import android.view.View;

public class p8_2 {
    public static void a(p8_2 target, View view) {
    }
}
