/*
 * Defines composable lambdas for a bottom button. icon picks one of two full-width images from a
 * Boolean, and the two RowScope labels share one bold, centered, 16sp primary-font style. They
 * differ only in string resource and color, white or pink.
 */
package ui.compose.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.prinovio.loki.R
import app.theme.AppFontFamilies as FontFamilies

/**
 * True shows the venture drawable and false the encourage drawable; both fill the width and scale
 * with ContentScale.Fit, keeping their aspect ratio.
 */
val icon: @Composable (Boolean) -> Unit = { visibility ->
    if (visibility) {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.res_bottom_button_venture),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    } else {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.res_bottom_button_encourage),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * RowScope receiver lets this be passed straight into a row-based button content slot; the 20.8sp
 * line height is 1.3 times the 16sp font size.
 */
val whiteButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = 2131951921),
        color = Color(0xFFFFFFFF),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.primary,
            lineHeight = 20.8.sp
        )
    )
}

/**
 * Same layout as whiteButtonText; only the string resource and the opaque pink color differ.
 */
val pinkButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = 2131951914),
        color = Color(0xFFFF007A),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.primary,
            lineHeight = 20.8.sp
        )
    )
}
