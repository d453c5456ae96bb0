package app.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The leading icon of a settings row ([IconContent]): the drawable [iconRes], tinted white, with no
 * content description. A composable of its own because Java can't call material3's Icon, whose
 * compiled name is mangled by its Color parameter.
 */
@Composable
fun SettingsRowIcon(iconRes: Int) {
    Icon(painterResource(iconRes), null, tint = Color.White)
}
