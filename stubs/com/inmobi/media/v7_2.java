// Stand-in for a shrunk InMobi class (com.inmobi.media.v7_2): an ad view's click handler and delayed job; no InMobi ad is shown here.
package com.inmobi.media;

import android.view.View;

import java.lang.ref.WeakReference;

public class v7_2 {
    public static void a(v7_2 target, j7_2 element, View view) {
    }

    public static void b(WeakReference<?> reference) {
    }
}
