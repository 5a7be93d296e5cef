/*
 * Holds a non-null title and summary for one purchase feature. Equality needs both fields to
 * match, and the hash combines them as title.hashCode() * 31 + summary.hashCode(), which keeps
 * equal features hashing alike. toString shows both fields.
 */
package app.purchase3;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFeature {
    public final String title;
    public final String summary;

    public PurchaseFeature(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        // Both fields are checked here, so equals and hashCode may read them without null
        // handling.
        Intrinsics.checkNotNullParameter(str2, "summary");
        this.title = str;
        this.summary = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseFeature)) {
            return false;
        }
        PurchaseFeature purchaseFeature = (PurchaseFeature) obj;
        if (!Intrinsics.areEqual(this.title, purchaseFeature.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, purchaseFeature.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.title.hashCode() * 31) + this.summary.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseFeature(title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(')');
        return sb.toString();
    }
}
