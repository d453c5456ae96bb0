/*
 * Draws one tappable chat room menu row: a black icon and label, plus a small red dot after the
 * label when badge is set.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A menu item of the chat room: the icon [iconRes] and the text [labelRes], with a red dot when
 * [badge] (something new behind it); a tap calls [onClick].
 */
@Composable
fun ChipLabel(labelRes: Int, iconRes: Int, badge: Boolean, onClick: () -> Unit) {
    // Because clickable comes before padding, the tap area includes the 16dp and 10dp padding
    // around the content, not just the icon and text.
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the label that
        // follows it.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Black)
        Text(text = stringResource(labelRes), color = Color.Black)
        // The dot is a third child, so spacedBy also puts 8dp between it and the label.
        if (badge) {
            Box(Modifier.size(6.dp).background(Color(0xFFE53935), CircleShape))
        }
    }
}
