package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * An icon button's icon: a solid round mark, in the colour that [slot] holds (white when it holds
 * none). [kind] names the button that draws it.
 */
class IconButtonContent(private val slot: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    @Composable
    operator fun invoke() {
        val color = slot.value as? Color ?: Color.White
        Box(Modifier.size(20.dp).background(color, CircleShape))
    }
}
