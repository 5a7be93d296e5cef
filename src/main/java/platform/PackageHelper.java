/*
 * Both methods look up package info through the context's PackageManager with no flags, and
 * NameNotFoundException decides the outcome: for this app's own package it becomes an error, and
 * for any other package a false answer.
 */
package platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package information about this app and others. */
public final class PackageHelper {

    private PackageHelper() {
    }

    /** This app's package info. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The app's own package is not installed", e);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
