package store;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that opens an app's store page, tagged with who sent the user there. */
public interface StoreIntentProvider {

    Intent createIntent(Context context, String packageName, String source, String campaign);
}
