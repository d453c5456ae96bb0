package app.home3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** Tab icon inside a badged box: white when selected, grey otherwise. */
internal fun tabIcon(
    @DrawableRes iconRes: Int,
    isSelected: Boolean,
): @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = if (isSelected) Color.White else Color(0xFF99999B),
    )
}
