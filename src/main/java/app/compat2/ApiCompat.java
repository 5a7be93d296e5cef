/*
 * Static helpers that each forward one call to an Android platform API: setters on a
 * StaticLayout.Builder, permission checks through Context.checkSelfPermission, a flag on a
 * KeyGenParameterSpec.Builder, reading a WebResourceError code and fetching the UserManager system
 * service. No method keeps state, so they can be called in any order.
 */
package app.compat2;

import android.content.Context;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.webkit.WebResourceError;

public final class ApiCompat {
    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static int checkUpdateDeviceStatsPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an int, not a boolean,
        // so callers must compare the result.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static KeyGenParameterSpec.Builder disableRandomizedEncryption(KeyGenParameterSpec.Builder builder) {
        // Returns the builder it was given, so calls can keep chaining on it.
        return builder.setRandomizedEncryptionRequired(false);
    }

    /**
     * Despite the name, this returns the permission result code, not a boolean; compare it with
     * PackageManager.PERMISSION_GRANTED.
     */
    public static int hasCallPhonePermission(Context context) {
        return context.checkSelfPermission("android.permission.CALL_PHONE");
    }

    public static void readErrorCode(WebResourceError error) {
        error.getErrorCode();
    }

    public static Object getUserManager(Context context) {
        // Typed as Object, so callers must cast to UserManager; getSystemService can return null
        // when the service is unavailable.
        return context.getSystemService(UserManager.class);
    }
}
