/*
 * Builds the mileage badge: a row filled with a two-stop linear gradient, holding a white achive
 * icon, a gap of 2, then the mileage value drawn through a_2.u in white. MileageSectionLambda
 * keeps the same arguments so MileageDisplay can be restarted with them.
 */
package app.mileage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.common.SharedLambdas
import app.ui.spacers.VerticalSpace
import com.google.android.material.sidesheet.a_2
import H.e_2

internal object MileageComponents {
    // Background gradient of the mileage row.
    val colors = listOf(
        Color(3439263866),
        Color(3435790556)
    )

    /**
     * width reaches only the icon's modifier, and mileage and style go unchanged to a_2.u.
     */
    @Composable
    fun MileageDisplay(
        mileage: () -> Unit?,
        iconRes: Int,
        modifier: Modifier,
        padding: PaddingValues,
        width: Float,
        style: TextStyle?
    ) {
        // The background comes before the padding in the modifier chain, so the gradient also
        // fills the padded area around the icon and value.
        Row(
            modifier = modifier
                .background(Brush.linearGradient(colors), e_2.a)
                .padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.achive),
                contentDescription = null,
                modifier = c_2.n(Modifier, width),
                tint = Color.White
            )
            VerticalSpace(2)
            // Arguments follow the order that NumberDisplayLambda replays: iconRes fills the
            // fontSize slot, and the value colour is Color.White's packed value. Every optional
            // slot is null or zero, maxLines is 0, softWrap and overflow are false, and the
            // content is SharedLambdas(13).
            a_2.u(
                mileage,
                null,
                iconRes,
                null,
                Color.White.value.toLong(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                false,
                style,
                SharedLambdas(13)
            )
        }
    }
}
