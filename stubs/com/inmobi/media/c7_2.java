// Stand-in for a shrunk InMobi class (com.inmobi.media.c7_2): an ad view's click handler; no InMobi ad is shown here.
package com.inmobi.media;

import android.view.View;

public class c7_2 {
    public static void a(c7_2 target, View view) {
    }
}
