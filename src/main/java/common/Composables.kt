package common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar.state.ViewMode

/** Composables that the chat room's restart lambdas call with an explicit composer. */
object Composables {
    /**
     * The button of a chat room's view mode ([viewMode]): [label] on corners of [radius] dp, pink
     * while the portrait (the expanded mode) shows and grey otherwise; a tap calls [onClick].
     */
    @Composable
    fun ViewModeButton(viewMode: ViewMode, label: String, radius: Float, onClick: () -> Unit, modifier: Modifier) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(radius.dp),
            colors = ButtonDefaults.buttonColors(containerColor = if (viewMode.isExpanded()) Color(0xFFFF5C8A) else Color(0xFF616161)),
        ) {
            Text(label)
        }
    }

    /** [ViewModeButton] with an explicit composer, as app.chat.ui.OptionButtonContent calls it. */
    @JvmStatic
    fun viewModeButton(viewMode: ViewMode, label: String, radius: Float, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        U.callComposable(composer) { ViewModeButton(viewMode, label, radius, onClick, modifier) }

    /** The painter of the drawable [id], read with an explicit composer. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        U.callComposable(composer) { androidx.compose.ui.res.painterResource(id) }
}
