// Stand-in for the version extractors of Firebase's FirebaseCommonRegistrar (shrunk lambda bodies
// a, b, c, d): each describes the platform from a Context as a short string.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The app's target SDK version. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /** The app's minimum SDK version. */
    public static String b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    /** The device form: "tv", "watch", "auto", "embedded", or "" for a phone or tablet. */
    public static String c(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return "tv";
        }
        if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        }
        if (pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return "auto";
        }
        if (Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
            return "embedded";
        }
        return "";
    }

    /** The package that installed the app, or "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String d(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer != null ? installer : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
