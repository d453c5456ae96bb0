/*
 * Content for a button's row: a single Text in white label typography, whose words come from the
 * string resource with that numeric id.
 */
package app.feed2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography

val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952256),
        style = AppTypography.label.copy(color = androidx.compose.ui.graphics.Color.White)
    )
}
