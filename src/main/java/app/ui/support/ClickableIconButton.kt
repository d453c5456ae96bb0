package app.ui.support

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.throttledClickable

/**
 * A clickable icon with its shadow (the role of UiUtils' clickable shadowed icon, app/ui/compose3/
 * ComposeClickableBinding restarts it): the icon [iconRes] in [tint] (the packed colour; the
 * theme's icon tint where [defaults] bit 3 is set) over a faint shadow of it, on a light
 * background while [selected]; a tap runs [onClick], at most once in 300 ms where [debounced].
 */
@Suppress("UNUSED_PARAMETER")
fun ClickableIconButton(
    iconRes: Int, onClick: () -> Unit, modifier: Modifier, tint: Long, selected: Boolean, debounced: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    val iconTint = if (defaults and 8 != 0) color.AppColors.iconTint else Color(tint.toULong())
    val shape = RoundedCornerShape(12.dp)
    var box = modifier.clip(shape)
    if (selected && defaults and 0x10 == 0) box = box.background(Color.White.copy(alpha = 0.2f), shape)
    box = if (debounced && defaults and 0x20 == 0) box.throttledClickable(onClick) else box.clickable(onClick = onClick)
    Box(box.padding(2.dp), contentAlignment = Alignment.Center) {
        Icon(painterResource(iconRes), null, Modifier.offset(y = 3.dp).scale(1.15f), tint = Color(0, 0, 0, 40))
        Icon(painterResource(iconRes), null, tint = iconTint)
    }
}
