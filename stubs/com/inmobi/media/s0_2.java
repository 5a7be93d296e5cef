// Stand-in for a shrunk InMobi class (com.inmobi.media.s0_2): takes the app set id; no ad request uses it here.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class s0_2 {
    public static void a(AppSetIdInfo info) {
    }
}
