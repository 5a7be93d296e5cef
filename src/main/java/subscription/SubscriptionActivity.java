package subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds the intent that opens the app's store page, tagged with where it was opened from. */
public final class SubscriptionActivity {

    public static final Companion Companion = new Companion();

    private SubscriptionActivity() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * An intent viewing the given store URL, or the Play Store page of the given package name, with a
         * referrer naming the app and the page it was opened from.
         */
        public Intent createIntent(Context context, String urlOrPackage, String appName, String page) {
            String url = urlOrPackage.contains("://") ? urlOrPackage : "market://details?id=" + urlOrPackage;
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("referrer", "utm_source=" + appName + "&utm_campaign=" + page)
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
