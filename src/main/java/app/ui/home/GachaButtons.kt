package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import U.callComposable
import com.prinovio.loki.R

/*
 * The gacha screens' small controls, as their compiled lambdas (GachaComposableLambda) call them
 * with an explicit composer: each runs onClick on a tap.
 */

/** A white icon button with the icon [icon] on a dark round ground. */
@Composable
private fun GachaIconButton(icon: Int, onClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier.background(Color(0x661B1B1B), CircleShape)) {
        Icon(painterResource(icon), contentDescription = null, tint = Color.White, modifier = Modifier.size(24.dp))
    }
}

/** A white label [text] on a dark pill. */
@Composable
private fun GachaTextButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Text(
        text,
        color = Color.White,
        modifier = modifier.background(Color(0x991B1B1B), RoundedCornerShape(50)).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** The close control (ic_close). */
@Suppress("UNUSED_PARAMETER")
fun ClickableIcon(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    callComposable(composer) { GachaIconButton(R.drawable.ic_close, onClick, modifier) }

/** The next control (ic_arrow_right). */
@Suppress("UNUSED_PARAMETER")
fun ClickableIconButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    callComposable(composer) { GachaIconButton(R.drawable.ic_arrow_right, onClick, modifier) }

/** A clear layer over the whole area: a tap anywhere on it finishes. */
@Suppress("UNUSED_PARAMETER")
fun FinishOverlay(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    callComposable(composer) { Box(modifier.fillMaxSize().clickable(onClick = onClick)) }

/** The settings control. */
object MathUtils {
    @Suppress("UNUSED_PARAMETER")
    fun SettingButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
        callComposable(composer) { GachaIconButton(R.drawable.ic_menu, onClick, modifier) }
}

/** The action controls: a button ("Confirm") and an icon (ic_menu_more). */
object StateHolderFactory {
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
        callComposable(composer) { GachaTextButton(stringResource(R.string.common_confirm), onClick, modifier) }

    @Suppress("UNUSED_PARAMETER")
    fun ActionIcon(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
        callComposable(composer) { GachaIconButton(R.drawable.ic_menu_more, onClick, modifier) }
}

/** The control that opens a sheet (ic_arrow_down). */
object AnimationHost {
    @Suppress("UNUSED_PARAMETER")
    fun ShowSheetButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
        callComposable(composer) { GachaIconButton(R.drawable.ic_arrow_down, onClick, modifier) }
}

/** The restore control ("Restore"). */
object PathParser {
    @Suppress("UNUSED_PARAMETER")
    fun RestoreButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
        callComposable(composer) { GachaTextButton(stringResource(R.string.gacha_restore), onClick, modifier) }
}
