/*
 * Immutable left, top, right and bottom offsets with value equality, convertible to and from
 * android.graphics.Insets. of is the factory and returns the shared EMPTY when all sides are zero.
 * union combines two values side by side.
 */
package graphics.insets;

import android.graphics.Insets;

public final class Insets2 {
    public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the per-side maximum, e.g. (10,0,5,0) and (4,8,5,0) give (10,8,5,0). A null argument
     * throws NullPointerException.
     */
    public static Insets2 union(Insets2 a, Insets2 b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        // The OR of the four sides is zero only when every side is zero. (0,0,0,0) gives EMPTY,
        // while (0,-1,0,0) does not, since -1 has bits set.
        if ((left | top | right | bottom) == 0) {
            return EMPTY;
        }
        return new Insets2(left, top, right, bottom);
    }

    public static Insets2 fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return InsetsCompat.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;;
        Insets2 insets = (Insets2) other;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        if (top != insets.top) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the same four fields that equals compares, so equal insets hash
        // alike.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Insets{left=").append(left).append(", top=").append(top).append(", right=").append(right).append(", bottom=").append(bottom)
                .append('}').toString();
    }
}
