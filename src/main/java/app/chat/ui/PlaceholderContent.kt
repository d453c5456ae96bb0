/*
 * Bundles nine small composable snippets behind one invoke, chosen by variant: tinted icons, a
 * loading label, a fixed-size box, a circular surface and a gradient banner with centred text. The
 * companion holds one shared instance for each variant from 0 to 8, so callers pass ready-made
 * lambdas instead of building new ones. Variant 8 and any other value outside 0 to 7 fall through
 * to the else branch.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.effects.animatedEffect
import ui.colors.ComposeMaterialColors as MaterialColors
import app.ui3.LoadingText
import androidx.compose.runtime.Composer
import U.callComposable
import T0.j

class PlaceholderContent(private val variant: Int) : (Any?, Any?) -> Any {

    /**
     * p0 is the composer that draws it; p1 (the changed flags) is ignored, so the output depends only on variant.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        // The composer arrives untyped and is cast here, so any other object throws
        // ClassCastException.
        return callComposable(p0 as Composer) {
            when (variant) {
                0 -> {
                    // copy changes only alpha, to 0.6, and keeps the color's other channels.
                    Icon(painterResource(2131231159), null, tint = n0.x_2.b.copy(alpha = 0.6f))
                }

                1 -> {
                    Icon(painterResource(2131231070), null, tint = MaterialColors.highlight)
                }

                2 -> {
                    LoadingText(2131886211, Modifier.padding(8.dp, 4.dp))
                }

                3 -> {
                    // The box has no content or background, so it only takes up a 40 by 4 dp area.
                    Box(Modifier.size(40.dp, 4.dp))
                }

                4 -> {
                    // The surface's inner content is PlaceholderLambdas.surfaceContent, another
                    // shared lambda, not one of this class's variants.
                    Surface(modifier = Modifier.padding(vertical = 8.dp), shape = CircleShape, color = MaterialColors.surfaceBackground, content = PlaceholderLambdas.surfaceContent)
                }

                5 -> {
                    Icon(painterResource(2131231070), null, tint = MaterialColors.secondary)
                }

                6 -> {
                    // Modifier order matters here. The gradient background is applied before
                    // padding, so it covers the padded area too, and animatedEffect sits between
                    // the two.
                    Box(
                        modifier = Modifier
                            .background(Brush.linearGradient(listOf(Color(4294918212), Color(4291428572))))
                            .animatedEffect(0L, 3000, null)
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text is centred twice: the box's contentAlignment centres it as a
                        // block, and TextAlign.Center centres its lines.
                        Text(
                            text = stringResource(2131951880),
                            modifier = Modifier,
                            color = n0.x_2.e,
                            fontSize = 14.sp,
                            fontWeight = T0.A_2.j,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                7 -> {
                    Icon(painterResource(2131231064), null, tint = n0.x_2.e)
                }

                else -> {
                    A.N_2()
                }
            }
        }
    }

    /**
     * Each instance holds nothing but its variant, so one object can serve every caller.
     */
    companion object {
        val tintedIcon = PlaceholderContent(0)
        val plainIcon = PlaceholderContent(1)
        val emptyStateText = PlaceholderContent(2)
        val verticalSpacer = PlaceholderContent(3)
        val gradientBackground = PlaceholderContent(4)
        val smallIcon = PlaceholderContent(5)
        val gradientLoading = PlaceholderContent(6)
        val secondaryIcon = PlaceholderContent(7)
        val factory = PlaceholderContent(8)
    }
}
