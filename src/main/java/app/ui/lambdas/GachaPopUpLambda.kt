/*
 * Renders a two-line centred text block inside a column: a bold 16sp heading with 10dp above it,
 * then a regular-weight 14sp body with 4dp above and 16dp below. The fixed arity of the instance
 * picks which pair of string resources fills those lines. Both branches use the same styles, so
 * only the text changes between the two variants. The companion object holds one shared instance
 * per variant, so callers reuse those objects instead of building new ones.
 */
package app.ui.lambdas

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
import app.ui.components.titleFont

// Content of a gacha pop-up; arity selects which pair of texts is shown.
internal class GachaPopUpLambda(
    val arity: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0 selects the first pair; 1 and every other value fall through to the else branch.
        when (this.arity) {
            0 -> {
                // The line height is 1.3 times the font size: 16sp × 1.3 = 20.8sp.
                Text(
                    stringResource(2131952056),
                    Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = Color(4294967295L),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = titleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.8.sp,
                    ),
                )
                // The bottom padding of 16dp is the space below the whole block.
                Text(
                    stringResource(2131952043),
                    Modifier.padding(top = 4.dp, bottom = 16.dp),
                    style = TextStyle(
                        color = Color(4294967295L),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = titleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp,
                    ),
                )
            }
            else -> {
                // These styles repeat the 0 branch exactly, so a style change made in one branch
                // needs the same change in the other.
                Text(
                    stringResource(2131952074),
                    Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = Color(4294967295L),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = titleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.8.sp,
                    ),
                )
                // The line height is 1.5 times the font size: 14sp × 1.5 = 21sp.
                Text(
                    stringResource(2131952073),
                    Modifier.padding(top = 4.dp, bottom = 16.dp),
                    style = TextStyle(
                        color = Color(4294967295L),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = titleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp,
                    ),
                )
            }
        }
    }

    companion object {
        @JvmField
        val FIRST: GachaPopUpLambda = GachaPopUpLambda(0)

        @JvmField
        val SECOND: GachaPopUpLambda = GachaPopUpLambda(1)

        /** FIRST and SECOND under the names that the top bar's and content's lambda caches read them by. */
        @JvmField
        val variantA: GachaPopUpLambda = FIRST

        /**
         * This is the same object as SECOND, so an identity comparison between the two names
         * holds.
         */
        @JvmField
        val variantB: GachaPopUpLambda = SECOND
    }
}
