/*
 * Runnable that, each time it runs, builds a new intent with the CLOSE_SYSTEM_DIALOGS action and
 * passes it with the stored DialogHost to d_2.r.
 */
package ui.systemui;

import android.annotation.SuppressLint;
import android.content.Intent;

import o0.d_2;

public final class CloseSystemDialogsTask implements Runnable {

    public final DialogHost context;

    public CloseSystemDialogsTask(DialogHost context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        d_2.r(context, intent);
    }
}
