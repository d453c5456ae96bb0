/*
 * Renders an alert dialog body in one of two layouts, chosen by which public constructor built the
 * instance. Both layouts show the value as text, a fixed image, and a full-width button that runs
 * the supplied callback. The first is a compact rounded card. The second is a larger panel over a
 * cropped background image, with a gradient headline. Callers build an instance and then invoke it
 * like a composable function, so the instance itself is the dialog content.
 */
package alertdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ButtonContent
import gradients.Gradients
import theme.AppTheme
import theme.Fonts
import ui.DrawLambda

/**
 * The primary constructor is private, so kind is only ever 0 or 1. The two public constructors set
 * it and differ only in parameter order.
 */
class AlertDialogContent private constructor(
    val kind: Int,
    val value: Int,
    val callback: () -> Unit,
) {
    /**
     * Passing value first and callback second selects the compact layout 0.
     */
    constructor(
        value: Int,
        callback: () -> Unit,
    ) : this(kind = 0, value = value, callback = callback)

    /**
     * The callback comes first here. A callback passed after value resolves to the other
     * constructor and gets layout 0.
     */
    constructor(
        callback: () -> Unit,
        value: Int,
    ) : this(kind = 1, value = value, callback = callback)

    /**
     * Calling the instance like a function emits its layout into the current composition, so it
     * must run inside a composable scope.
     */
    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls to the second layout, which with the shown constructors
        // means kind 1.
        when (kind) {
            0 -> {
                Box(
                    modifier = androidx.compose.ui.draw.a_2.a(
                        Modifier.clip(RoundedCornerShape(24.dp)),
                        DrawLambda(17),
                    ),
                ) {
                    // Children stack from the top and are centred horizontally, inset by 16dp of
                    // padding on every side.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(2131231211),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(2131952149),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = Fonts.primary,
                        )
                        Spacer(Modifier.height(4.dp))
                        // The value is shown with plain toString, so 1500 appears as 1500 with no
                        // grouping separators.
                        Text(
                            text = value.toString(),
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = Fonts.secondary,
                        )
                        // This 24dp gap, larger than the 8dp and 4dp ones above, separates the
                        // value from the button.
                        Spacer(Modifier.height(24.dp))
                        // The wrapper is remembered per callback instance, so recompositions reuse
                        // the same click lambda until a different callback is passed.
                        val onClick = remember(callback) { { callback() } }
                        // clickable follows clip in the chain, so the press indication stays
                        // inside the 16dp rounded corners, and fillMaxWidth stretches the button
                        // across the column.
                        Box(
                            modifier = androidx.compose.ui.draw.a_2.a(
                                Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .clickable(onClick = onClick),
                                DrawLambda(18),
                            ).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(2131951913),
                                modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = Fonts.primary,
                            )
                        }
                    }
                }
            }
            else -> {
                // The panel spans the full width and is clipped to 16dp corners, so the background
                // image and the content inside are rounded as well.
                Box(
                    modifier = androidx.compose.foundation.layout.a_2.h(Modifier.fillMaxWidth())
                        .clip(RoundedCornerShape(16.dp)),
                ) {
                    // This image is the Box's first child, so it is drawn behind the column. Crop
                    // scales it to cover the area and trims whatever overflows.
                    Image(
                        painter = painterResource(2131231195),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    Column {
                        // The header section has 24dp top padding, 8dp bottom padding and 16dp
                        // sides, with 8dp between the headline and the body line.
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Only weight, family and platform style come from the theme headline.
                            // Size and line height are fixed, with 35.2sp being 1.1 times the 32sp
                            // size, and the gradient brush paints the glyphs instead of a solid
                            // color.
                            val headline = AppTheme.typography.headline
                            Text(
                                text = stringResource(2131952340),
                                style = TextStyle.Default.copy(
                                    brush = Gradients.title,
                                    fontSize = 32.sp,
                                    fontWeight = headline.fontWeight,
                                    fontFamily = headline.fontFamily,
                                    lineHeight = 35.2.sp,
                                    platformStyle = headline.platformStyle,
                                ),
                            )
                            // The value is passed as an Int format argument to the string
                            // resource.
                            Text(
                                text = stringResource(2131952339, value),
                                style = AppTheme.typography.body.copy(color = Color.White),
                            )
                        }
                        // The centre section holds the 92dp image and the value line, with 12dp
                        // between them.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 24.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(2131231211),
                                contentDescription = null,
                                modifier = Modifier.size(92.dp),
                            )
                            // Here the value is converted to a string before it is formatted. The
                            // theme headline is reused in white at 24sp.
                            Text(
                                text = stringResource(2131951930, value.toString()),
                                style = AppTheme.typography.headline.copy(color = Color.White, fontSize = 24.sp),
                            )
                        }
                        // This is the same per-callback remembered wrapper as in the compact
                        // layout.
                        val onClick = remember(callback) { { callback() } }
                        // Padding comes first, so the clip, black fill and 1dp white border all
                        // sit inside the 16dp and 12dp margins. The clip rounds the rectangular
                        // background to match the border's 16dp corners.
                        TextButton(
                            onClick = onClick,
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(16.dp))
                                .background(Color.Black, RectangleShape)
                                .border(1.dp, Color.White, RoundedCornerShape(16.dp)),
                            content = ButtonContent.content,
                        )
                    }
                }
            }
        }
    }
}
