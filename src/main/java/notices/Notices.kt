package notices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/** The notice that a card was saved: "Saved to your collection." on a dark pill. */
@Composable
fun SavedImageNotice(modifier: Modifier) {
    Text(
        stringResource(R.string.gacha_saved_snackbar),
        color = Color.White,
        modifier = modifier.background(Color(0xCC1B1B1B), RoundedCornerShape(50)).padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** A thin light line across the width. */
@Composable
fun SeparatorLine(modifier: Modifier) {
    Box(modifier.fillMaxWidth().height(1.dp).background(Color.White.copy(alpha = 0.2f)))
}
