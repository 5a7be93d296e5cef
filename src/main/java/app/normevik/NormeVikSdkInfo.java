/*
 * Value holder for one nullable version string, with equality, hash and text form based only on
 * that string.
 */
package app.normevik;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NormeVikSdkInfo {
    public final String version;

    public NormeVikSdkInfo() {
        // The no-argument form sets bit 1 of the mask, so the version defaults to null.
        this(null, 1, null);
    }

    public NormeVikSdkInfo(String str) {
        this.version = str;
    }

    public /* synthetic */ NormeVikSdkInfo(String str, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask selects the default: mask 1 gives null whatever str is, and mask 0
        // keeps str.
        this((defaultsMask & 1) != 0 ? null : str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormeVikSdkInfo)) {
            return false;
        }
        NormeVikSdkInfo normeVikSdkInfo = (NormeVikSdkInfo) obj;
        return Intrinsics.areEqual(this.version, normeVikSdkInfo.version);
    }

    @Override
    public final int hashCode() {
        String str = this.version;
        // A null version hashes to 0, consistent with areEqual treating two nulls as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "NormeVikSdkInfo(version=" + this.version + ")";
    }
}
