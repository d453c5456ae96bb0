/*
 * Supplies three prebuilt button-content lambdas, each a RowScope composable that draws one
 * localized label: skip in white, and next and back centered across the full button width. They
 * hold no state and are plain values, so callers can pass them straight into a Button's content
 * slot.
 */
package signup.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R
import ui.colors.Palette

object ButtonContent {
    /**
     * Unlike the other two, this label is not wrapped in a full-width Box, so it sits wherever the
     * row places it.
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_skip),
            style = Palette.textStyle.copy(
                color = Color.White
            )
        )
    }

    val primaryButton: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.common_next),
                modifier = Modifier.align(Alignment.Center),
                style = Palette.textStyle
            )
        }
    }

    val secondaryButton: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text =
                    stringResource(R.string.common_back),
                modifier = Modifier.align(Alignment.Center),
                style = Palette.textStyle
            )
        }
    }
}
