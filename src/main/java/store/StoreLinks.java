package store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Store page intents for Google Play. */
public final class StoreLinks {

    public static final StoreIntentProvider provider = StoreLinks::createIntent;

    private StoreLinks() {
    }

    /**
     * Views the app's Google Play page with a referrer naming the source and campaign; the "store_package" extra
     * names the store, as the rating screen reads it.
     */
    public static Intent createIntent(Context context, String packageName, String source, String campaign) {
        StoreType store = StoreType.GOOGLE_PLAY;
        Uri uri = Uri.parse(store.detailsUrl(packageName)).buildUpon()
                .appendQueryParameter("referrer", "utm_source=" + source + "&utm_campaign=" + campaign)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("store_package", store.getPackageName());
        return intent;
    }
}
