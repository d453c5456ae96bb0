/*
 * Shows a confirmation card for a draw option, with an icon, a title, a message and two buttons.
 * Every text switches on drawState.isRepeated. When it is true, the title is a plural keyed on
 * option.count and the message names the option and its count. The left button calls onDismiss.
 * The right button passes the option together with the same isRepeated flag to onConfirm, so the
 * caller learns which variant the user accepted.
 */
package app.gacha.draw2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import app.ui.components.FilledButton
import app.theme.Typography

@Composable
internal fun MisaTraOptionContent(
    onDismiss: () -> Unit,
    onConfirm: (MisaTraOption, Boolean) -> Unit,
    drawState: DrawOption,
) {
    // Read unconditionally, though its name and count are used only when isRepeated is true.
    val option = drawState.option

    // The color copy sets alpha to 0.8, so content behind the card shows through. contentColor
    // makes child Text white unless a style sets its own color.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFF1B1B1B).copy(alpha = 0.8f),
        contentColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(2131231088),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )

            // spacedBy puts 4 dp between the title and the message, and the bottom padding of 16
            // dp separates both from the button row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text =
                    if (drawState.isRepeated) {
                        // option.count both picks the plural form and fills the format argument.
                        // For example, a count of 3 selects the form for 3 and inserts 3 into it.
                        pluralStringResource(2131820547, option.count, option.count)
                    } else {
                        stringResource(2131952055)
                    },
                    textAlign = TextAlign.Center,
                    style = Typography.titleLarge,
                )

                Text(
                    text =
                    if (drawState.isRepeated) {
                        // The format arguments go in order: option name first, then count.
                        stringResource(2131952041, option.name, option.count)
                    } else {
                        stringResource(2131952053)
                    },
                    textAlign = TextAlign.Center,
                    style = Typography.bodyMedium,
                )
            }

            // 버튼
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Both buttons take weight 1f, so they split the row width equally after the 6 dp
                // gap.
                FilledButton(
                    stringResource(2131951908),
                    Color(0xFF5E5E5E),
                    onDismiss,
                    Modifier
                        .weight(1f)
                        .height(40.dp),
                )
                // The label and the flag passed to onConfirm come from the same
                // drawState.isRepeated, so the action reported matches the label shown.
                FilledButton(
                    stringResource(if (drawState.isRepeated) 2131951962 else 2131951938),
                    Color(0xFFFF007A),
                    { onConfirm(option, drawState.isRepeated) },
                    Modifier
                        .weight(1f)
                        .height(40.dp),
                )
            }
        }
    }
}
