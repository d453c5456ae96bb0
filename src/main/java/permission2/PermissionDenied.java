/*
 * Denied permission status that records whether a rationale should be shown. equals, hashCode and
 * toString depend only on that flag.
 */
package permission2;

import text.ToStringHelper;

public final class PermissionDenied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * Any other PermissionStatus, including PermissionGranted, is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionDenied)) {
            return false;
        } else {
            PermissionDenied denied = (PermissionDenied)other;
            return this.shouldShowRationale == denied.shouldShowRationale;
        }
    }

    /**
     * Gives 1 for true and 0 for false, so equal values always share a hash.
     */
    public int hashCode() {
        int value = this.shouldShowRationale ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    public String toString() {
        return ToStringHelper.build(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}
