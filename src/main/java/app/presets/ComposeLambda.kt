/*
 * Holds composable slot lambdas as values on an object, so each one is created once and the same
 * instance is handed out on every use. The two RowScope entries, for button slots, each draw the
 * disable_sticker string in white labelLarge. ITEM adds a 64 dp empty spacer as a lazy list item.
 */
package app.presets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography as Typography2
import com.prinovio.loki.R

internal object ComposeLambda {
    val BUTTON_TEXT: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.disable_sticker),
            style = Typography2.labelLarge.copy(color = Color.White)
        )
    }

    /**
     * Renders the same text as BUTTON_TEXT, not an icon.
     */
    val BUTTON_ICON: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.disable_sticker),
            style = Typography2.labelLarge.copy(color = Color.White)
        )
    }

    val ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp));
    }
}
