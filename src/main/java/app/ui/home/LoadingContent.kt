/*
 * Holds one composable lambda that draws a compact label: a white icon beside white text, in a row
 * padded 12 dp across and 8 dp vertically. The two are 4 dp apart and centred on the row's
 * vertical axis. The lambda is created once, when the object is first used, so every caller shares
 * that same instance.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

object LoadingContent {
    // Small row with a white icon and a white label next to it.
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services skip the icon and the text
            // carries the meaning. The white tint replaces the drawable's own colours.
            Icon(
                painter = painterResource(R.drawable.loading_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            // Turning off includeFontPadding removes the extra platform padding above and below
            // the glyphs, so the text lines up with the 20 dp icon.
            Text(
                text = stringResource(2131951978),
                color = Color.White,
                style = AppTypography.body.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}
