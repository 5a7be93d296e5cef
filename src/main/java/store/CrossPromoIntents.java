/*
 * Builds store page intents for promoting other apps through one shared Companion, which passes
 * each call unchanged to StoreLinks.provider, so promotion links get the same Google Play page,
 * referrer and extra.
 */
package store;

import android.content.Context;
import android.content.Intent;

/** Store page intents for promoting the maker's other apps. */
public final class CrossPromoIntents {

    public static final Companion Companion = new Companion();

    private CrossPromoIntents() {
    }

    public static final class Companion implements StoreIntentProvider {

        private Companion() {
        }

        @Override
        public Intent createIntent(Context context, String packageName, String source, String campaign) {
            // source and campaign end up in the referrer, for example
            // "utm_source=a&utm_campaign=b".
            return StoreLinks.provider.createIntent(context, packageName, source, campaign);
        }
    }
}
