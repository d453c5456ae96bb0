/*
 * Marker for an error state. Every ErrorState equals every other, and the hash is constant.
 */
package app.ui.compose5;

public final class ErrorState {
    public static final ErrorState Instance = new ErrorState();
    /**
     * Points at LkTextFieldColors.errorColors, set when the class loads.
     */
    public static final LkTextFieldColors colors;

    static {
        LkTextFieldColors baseColors = LkTextFieldColors.baseColors;
        colors = LkTextFieldColors.errorColors;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, since all instances are equal.
        return 1632139157;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
