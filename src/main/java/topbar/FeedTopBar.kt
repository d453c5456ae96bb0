/*
 * Draws the post screen's top bar, a full-width row with one back button whose tap goes straight
 * to onBack; nothing is stored.
 */
package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The post screen's top bar: a back button, which goes to [onBack]. */
@Composable
fun FeedTopBar(onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onBack) {
            // The auto-mirrored arrow flips in right-to-left layouts; its tint is fixed white, not
            // taken from the theme.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
        }
    }
}
