package subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import store.StoreIntentProvider;
import store.StoreLinks;
import store.StoreType;

/** Builds the intent that opens the app's store page (or a given store URL), tagged with where it was opened from. */
public final class SubscriptionActivity {

    public static final Companion Companion = new Companion();

    private SubscriptionActivity() {
    }

    public static final class Companion implements StoreIntentProvider {

        private Companion() {
        }

        /** A store URL is viewed as it is; a package name opens that app's store page. */
        @Override
        public Intent createIntent(Context context, String urlOrPackage, String appName, String page) {
            Intent intent;
            if (urlOrPackage.contains("://")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlOrPackage));
                intent.putExtra("store_package", StoreType.GOOGLE_PLAY.getPackageName());
            } else {
                intent = StoreLinks.provider.createIntent(context, urlOrPackage, appName, page);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
