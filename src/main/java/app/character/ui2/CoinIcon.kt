/*
 * Draws the gem badge image in a 16 dp square, after the caller's modifier, with no content
 * description.
 */
package app.character.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/**
 * The gem drawn next to an amount of gems.
 */
@Composable
fun CoinIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.img_gem_badge),
        contentDescription = null,
        modifier = modifier.size(16.dp),
    )
}
