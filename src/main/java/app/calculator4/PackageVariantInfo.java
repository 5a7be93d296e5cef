/*
 * Derives free and paid package names from the running app's package name, read once in the
 * constructor.
 */
package app.calculator4;

import android.content.Context;

public final class PackageVariantInfo implements PackageVariant {
    public final String packageName;

    public PackageVariantInfo(Context context) {
        this.packageName = context.getPackageName();
    }

    @Override
    public void initialize() {
        // no-op
    }

    @Override
    public boolean isFreeVariant() {
        // True when the last segment starts with "free" followed by at least one word character.
        // For example "a.b.freeapp" matches, but "a.b.free" and "a.b.app" do not.
        return this.packageName.matches(".*\\.free\\w+$");
    }

    @Override
    public String getPaidPackageName() {
        if (this.isFreeVariant()) {
            // Replaces each ".free" with ".", so "a.b.freeapp" becomes "a.b.app".
            return this.packageName.replace(".free", ".");
        }
        return this.packageName;
    }

    @Override
    public String getFreePackageName() {
        if (!this.isFreeVariant()) {
            StringBuilder sb = new StringBuilder(this.packageName);
            // Inserts "free" after the last dot, so "a.b.app" becomes "a.b.freeapp". With no dot,
            // lastIndexOf gives -1 and "free" is prepended.
            sb.insert(this.packageName.lastIndexOf(".") + 1, "free");
            return sb.toString();
        }
        return this.packageName;
    }
}
