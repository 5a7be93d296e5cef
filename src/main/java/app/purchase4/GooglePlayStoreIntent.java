/*
 * Supplies the store app package, the in-app store URL prefix and the web fallback prefix that
 * StoreIntentBase.buildStoreIntent combines to open an app's store page. A shared INSTANCE is
 * created in the static initializer, and equality treats every instance of this class as equal, so
 * the hash code is a constant.
 */
package app.purchase4;

public final class GooglePlayStoreIntent extends StoreIntentBase {

    public static final GooglePlayStoreIntent INSTANCE;

    public static final String STORE_PACKAGE;

    public static final String STORE_URL;

    public static final String WEB_URL;

    static {
        GooglePlayStoreIntent googlePlayStoreIntent = new GooglePlayStoreIntent();
        INSTANCE = googlePlayStoreIntent;
        StoreIntentBase.Companion companion = StoreIntentBase.Companion;
        STORE_PACKAGE = "com.android.vending";
        STORE_URL = "market://details?id=";
        WEB_URL = "https://play.google.com/store/apps/details?id=";
    }

    @Override
    public final String getStorePackage() {
        return STORE_PACKAGE;
    }

    @Override
    public final String getStoreUrl() {
        return STORE_URL;
    }

    @Override
    public final String getWebUrl() {
        return WEB_URL;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other GooglePlayStoreIntent counts as equal because the class holds no state of its
        // own.
        if (!(o instanceof GooglePlayStoreIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 238025035;
    }

    @Override
    public final String toString() {
        return "GooglePlayStoreIntent";
    }

    public GooglePlayStoreIntent() {
        super(null);
    }
}
