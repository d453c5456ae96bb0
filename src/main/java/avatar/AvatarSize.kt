package avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of a user's round picture in the comments. */
enum class AvatarSize(val size: Dp) {
    /** Beside a reply. */
    XSmall(24.dp),

    /** Beside the comment input. */
    Small(32.dp),
}
