package store;

/** The app stores a store link can open, by the store app's package name. */
public enum StoreType {
    GOOGLE_PLAY("com.android.vending", "market://details?id="),
    APP_GALLERY("com.huawei.appmarket", "appmarket://details?id=");

    private final String packageName;
    private final String detailsUrl;

    StoreType(String packageName, String detailsUrl) {
        this.packageName = packageName;
        this.detailsUrl = detailsUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    /** The store page of the given app. */
    public String detailsUrl(String appPackageName) {
        return detailsUrl + appPackageName;
    }
}
