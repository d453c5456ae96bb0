package app.ui.dropdown

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.menu.MenuItem
import app.ui.menu.MenuItemKey
import kotlinx.collections.immutable.PersistentList

/**
 * An open menu of [items], drawn over the content where [modifier] places it (the caller aligns
 * it in its box); a tap on an item reports the item's key to [onSelect], back calls [onDismiss].
 */
@Composable
fun MenuPopup(
    items: PersistentList<MenuItem>,
    modifier: Modifier,
    onSelect: (MenuItemKey) -> Unit,
    onDismiss: () -> Unit,
) {
    BackHandler(onBack = onDismiss)
    Surface(modifier = modifier.width(160.dp), shape = RoundedCornerShape(12.dp), shadowElevation = 4.dp) {
        Column {
            items.forEach { item ->
                Text(
                    text = item.label,
                    modifier = Modifier.clickable { onSelect(item.key) }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
