package compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Snapshot state for Java callers.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A parcelable snapshot state holding value, written under the given policy. */
    public static ParcelableSnapshotMutableState mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new ParcelableSnapshotMutableState(value, policy);
    }
}
