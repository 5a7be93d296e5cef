package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.settings5.BooleanPreferenceDelegate;

import kotlin.jvm.functions.Function1;

/** App helpers: preference-backed properties and composing support emails. */
public final class AppUtils {

    private AppUtils() {
    }

    /** A boolean property kept in the preferences under the key the provider names; false until set. */
    public static BooleanPreferenceDelegate booleanPreference(SharedPreferences preferences, Function1 keyProvider) {
        return new BooleanPreferenceDelegate(preferences, keyProvider, false);
    }

    /**
     * Opens an email app with a message to the given address; without an app for mailto links, any app that
     * can send the text is offered.
     */
    public static void sendEmail(Context context, String email, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("allow_start_activity", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("message/rfc822");
            send.putExtras(intent);
            Intent chooser = Intent.createChooser(send, subject);
            chooser.putExtra("allow_start_activity", true);
            context.startActivity(chooser);
        }
    }
}
