package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A side drawer's panel (ui.compose.animation's drawer content shows it): a solid panel the
 * height of the screen. [handler] takes the drawer's actions; nothing in the panel sends one.
 */
@Composable
fun drawerContent(@Suppress("UNUSED_PARAMETER") handler: (Any?) -> Any?, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxHeight().width(280.dp).background(Color(0xFF1E1E1E)))
}
