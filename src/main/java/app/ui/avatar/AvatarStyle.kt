package app.ui.avatar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How an avatar image is cut: a character's is round, a user's has rounded corners. */
enum class AvatarStyle(val shape: Shape) {
    Character(CircleShape),
    User(RoundedCornerShape(12.dp)),
}
