package subscription;

import android.app.Activity;

/** What the subscription service asks of the app: upgrading, opening links, and whether to offer an upgrade. */
public interface SubscriptionCallbacks {

    void upgrade(Activity activity);

    boolean shouldPromptUpgrade();

    void openLink(Activity activity, String url);

    boolean canShowUpgrade();
}
