package support;

import android.content.Context;

import util.AppUtils;

/** Opens an email app with a support message (see {@link AppUtils#sendEmail}). */
public final class EmailLauncher {

    private EmailLauncher() {
    }

    public static void sendEmail(Context context, String email, String subject, String text) {
        AppUtils.sendEmail(context, email, subject, text);
    }
}
