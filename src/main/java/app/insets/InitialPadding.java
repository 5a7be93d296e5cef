/*
 * Immutable record of a view's four padding values, compared and hashed by value so two captures
 * of the same padding are equal.
 */
package app.insets;

import o0.d_2;

public final class InitialPadding {

    /**
     * InsetsHelper fills left from start padding and right from end padding, so in a right-to-left
     * layout they are swapped relative to the screen.
     */
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        // After the identity shortcut, all four fields must match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialPadding)) {
            return false;
        }
        InitialPadding initialPadding = (InitialPadding) obj;
        if (this.left != initialPadding.left) {
            return false;
        }
        if (this.top != initialPadding.top) {
            return false;
        }
        if (this.right != initialPadding.right) {
            return false;
        }
        if (this.bottom != initialPadding.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses 31 as the multiplier: (1, 2, 3, 4) hashes to 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("InitialPadding(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return d_2.i(sb, this.bottom, ")");
    }
}
