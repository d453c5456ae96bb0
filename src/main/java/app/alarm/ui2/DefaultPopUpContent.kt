/*
 * Draws the body of a pop-up as two lines of centred, opaque white text: a bold 16sp heading from
 * confirm_words, then a 14sp normal-weight line from confirm_words_sub. It is an extension on
 * ColumnScope, so it can only be called inside a Column, which stacks the two Text calls in the
 * order written.
 */
package app.alarm.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilies as FontFamilies
import com.prinovio.loki.R

public object DefaultPopUpContent {
    @Composable
    fun ColumnScope.DefaultPopUp() {
        // Top padding of 10dp separates the heading from whatever the caller placed above it; its
        // 20.8sp line height is 1.3 times the 16sp font size.
        Text(
            text = stringResource(R.string.confirm_words),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.bodyFonts,
                textAlign = TextAlign.Center,
                lineHeight = 20.8.sp
            )
        )
        // The 16dp bottom padding leaves space under the text, and the 21sp line height is 1.5
        // times the 14sp size.
        Text(
            text = stringResource(R.string.confirm_words_sub),
            modifier = Modifier.padding(
                top = 4.dp,
                bottom = 16.dp
            ),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.bodyFonts,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            )
        )
    }
}
