/*
 * Shows two centred white text lines taken from string resources, one under the other. It is an
 * extension on the column scope imported as G_2, so it can only be called inside a Column, which
 * stacks the two lines.
 */
package app.gacha.ui3

import androidx.compose.foundation.layout.ColumnScope as G_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFontFamily
import com.prinovio.loki.R

@Composable
fun G_2.GachaPopUpBody() {
    // Upper line at 16sp, with only a 6dp top gap so it sits close to whatever the caller placed
    // above it.
    Text(
        modifier = Modifier
            .padding(top = 6.dp),
        text = stringResource(id = R.string.gacha_pop_body),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center,
    )
    // Lower line is smaller at 14sp, and its 16dp bottom padding sets the gap before any content
    // below.
    Text(
        modifier = Modifier
            .padding(top = 4.dp, bottom = 16.dp),
        text = stringResource(id = R.string.gacha_pop_header),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp,
    )
}
