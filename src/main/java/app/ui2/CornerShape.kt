package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rectangle with corners rounded by [radius] dp, as the chat room's Java code makes it. */
class CornerShape(radius: Int) : Shape by RoundedCornerShape(radius.dp)
