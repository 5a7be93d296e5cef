package navigation;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

/** Going to an app store page on the user's request. */
public final class AppStoreNavigator {

    public enum Action {
        GoToAppStore
    }

    private AppStoreNavigator() {
    }

    /** Counts the navigation as a user interaction, so starting the store is not blocked as unwanted. */
    public static void onNavigate() {
        UnwantedStartActivityDetector.markUserInteraction();
    }
}
