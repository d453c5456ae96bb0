/*
 * Draws the ic_info drawable as an icon tinted white, its size and place set only by the caller's
 * modifier.
 */
package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.prinovio.loki.R

/** The information icon (ic_info), white. */
@Composable
fun InfoIcon(modifier: Modifier) {
    Icon(painterResource(R.drawable.ic_info), contentDescription = null, modifier = modifier, tint = Color.White)
}
