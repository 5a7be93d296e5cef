// Stand-in for a shrunk InMobi class (com.inmobi.media.la_2$h): the button handler of a web page's
// JavaScript dialog, which confirms on the positive button and cancels otherwise.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class la_2$h {
    public static void b(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
    }
}
