/*
 * Wraps a placement string as a key whose equality and hash depend only on that string, e.g. two
 * keys for "main" are equal and hash alike. toString renders it as
 * PurchaseCompleted(placement=...).
 */
package app.purchase3;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementKey {
    public final String placement;

    public PlacementKey(String str) {
        // Null is rejected, so hashCode can call placement.hashCode without a check.
        Intrinsics.checkNotNullParameter(str, "placement");
        this.placement = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacementKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, ((PlacementKey) obj).placement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.placement.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseCompleted(placement=");
        sb.append(this.placement);
        sb.append(')');
        return sb.toString();
    }
}
