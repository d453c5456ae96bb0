package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The selector of the page [page]: its number on a dark dot; a tap runs [onClick]. */
@Composable
fun pageSelector(page: Int, onClick: () -> Unit) {
    Text(
        page.toString(),
        color = Color.White,
        modifier = Modifier.background(Color(0xFF5E5E5E), CircleShape).clickable(onClick = onClick).padding(8.dp),
    )
}
