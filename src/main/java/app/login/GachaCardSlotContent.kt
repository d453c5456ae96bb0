/*
 * Draws one card row: a 24 dp icon from a drawable resource, then bold, centred text in the
 * highlight colour, padded by the shared card dimensions.
 */
package app.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.color.Colors
import app.theme.Dimens
import app.theme.Typography2

@Composable
internal fun ColumnScope.GachaCardSlotContent(
    resourceId: Int,
    text: String,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = Dimens.cardHorizontalPadding,
            vertical = Dimens.cardVerticalPadding
        )
    ) {
        // A null content description leaves the icon unlabelled for accessibility services.
        // Color.Unspecified keeps the drawable's own colours instead of tinting them.
        Icon(
            painterResource(resourceId),
            null,
            modifier = Modifier.width(24.dp).height(24.dp),
            tint = Color.Unspecified
        )
        // fillMaxWidth gives the text all the width the icon leaves, so TextAlign.Center centres
        // it in that remaining space rather than across the whole card.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography2.typography.bodyMedium.copy(color = Colors.highlight, fontWeight = FontWeight.Bold)
        )
    }
}
