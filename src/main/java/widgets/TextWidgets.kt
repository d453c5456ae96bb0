package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.prinovio.loki.R

/** [text] as a white caption. */
@Composable
fun caption(text: String) = Text(text, color = Color.White, style = AppTypography.caption)

/** [text] as a white title. */
@Composable
fun titleText(text: String) = Text(text, color = Color.White, style = AppTypography.title)

/** The mark on a card that the user owns: a check, in the card's top corner. */
@Composable
fun OwnedMarker() {
    Icon(
        painterResource(R.drawable.ic_check_circle),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.padding(6.dp).size(20.dp),
    )
}
