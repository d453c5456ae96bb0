package titlecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import U.callComposable

/** A card with [title] over [description]; a tap on it calls [callback]. */
@Composable
fun TitleCard(title: String, description: String, modifier: Modifier, callback: () -> Unit) {
    Card(onClick = callback, modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = AppTypography.title)
            Text(text = description, style = AppTypography.body)
        }
    }
}

/** [TitleCard] as its restart lambda calls it, with an explicit composer. */
fun showTitleCard(
    title: String, description: String, modifier: Modifier, callback: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) { TitleCard(title, description, modifier, callback) }
