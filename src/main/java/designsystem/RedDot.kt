package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The small red dot that marks something new (a tab with unread items).
 */
@Composable
fun RedDot(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(6.dp).background(Color(0xFFFF4044), CircleShape))
}
