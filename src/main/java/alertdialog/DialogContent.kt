/*
 * Renders either a full alert card or a single action button, depending on which constructor built
 * the instance. Passing the action first sets mode 1, and Content() then emits only a Button
 * labelled with text. Passing the text first sets mode 0, which draws a rounded, bordered card
 * with a title, message, image, the given text, a primary button and a clickable secondary label.
 * In the card both controls forward to the same action through wrappers with different integer
 * tags, each remembered with action as its key.
 */
package alertdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.internal.rememberComposableLambda
import effects.DrawEffect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color as Color2
import graphics.ColorConverter
import handlers.ClickHandler
import androidx.compose.foundation.Image
import labels.LabelContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.style.GradientBrushes
import androidx.compose.ui.text.style.TextAlign
import theme.appFontFamily
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.gacha.StateHolderFactory

/**
 * Content of the alert dialog, or only its action button when built with the action first
 */
class DialogContent {
    /**
     * Set only by the constructors: 1 when built action-first and 0 when built text-first.
     * Content() treats every value other than 0 like 1.
     */
    val mode: Int
    /**
     * Receives a callback argument from the click wrappers created in Content(); the same action
     * serves both card controls.
     */
    val action: Function1<() -> Unit, Unit>
    val text: String

    /**
     * Kotlin chooses between the two constructors by argument order, because the parameter types
     * differ by position, and the order decides the mode.
     */
    constructor(action: Function1<() -> Unit, Unit>, text: String) {
        mode = 1
        this.action = action
        this.text = text
    }

    constructor(text: String, action: Function1<() -> Unit, Unit>) {
        mode = 0
        this.text = text
        this.action = action
    }

    @Composable
    fun Content() {
        // The branch is fixed for the instance's lifetime because mode is a val.
        when (mode) {
            0 -> {
                // clip comes before border and drawBehind, so both the 2dp border and
                // DrawEffect(16) are drawn inside the 24dp rounded shape.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .border(2.dp, ColorConverter.color(4281348144L), RoundedCornerShape(24.dp))
                        .drawBehind(DrawEffect(16)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Fixed vertical gaps: 12 + 4 + 32 + 12 + 36 = 96dp. Adding the 100dp
                        // image and 12dp padding top and bottom gives 220dp before any text or
                        // button heights.
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = StateHolderFactory.stringResource(2131952017),
                            color = Color2.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = appFontFamily
                        )
                        Spacer(Modifier.height(4.dp))
                        // A line height of 16.8sp on 14sp text is 1.2 times the font size; the
                        // text block below uses 17.6sp on 16sp, which is 1.1 times.
                        Text(
                            text = StateHolderFactory.stringResource(2131952015),
                            color = ColorConverter.color(4287664272L),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.8.sp
                        )
                        Spacer(Modifier.height(32.dp))
                        Image(
                            painterResource(2131231190), null, Modifier.height(100.dp)
                        )
                        Spacer(Modifier.height(12.dp))
                        // The constructor's text is shown here as the body under the image, while
                        // mode 1 uses it as the button label.
                        Text(
                            text = text,
                            color = Color2.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 17.6.sp
                        )
                        Spacer(Modifier.height(36.dp))
                        // remember(action) rebuilds the wrapper only when action changes, so
                        // recompositions with the same action reuse one onClick instance. The
                        // gradient is painted through the modifier with its own 16dp shape.
                        Button(
                            onClick = remember(action) { ActionCallback(5, action) },
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .background(GradientBrushes.primary, RoundedCornerShape(16.dp)),
                            contentPadding = PaddingValues(
                                16.dp, 12.dp, 16.dp, 12.dp
                            ),
                            content = DialogButtonContents.primary
                        )
                        // clip is applied first, so the ripple stays within 12dp corners.
                        // clickable comes after the vertical padding, so the press area is inside
                        // that 8dp inset. Its wrapper uses tag 6, unlike the button's tag 5.
                        Text(
                            text = StateHolderFactory.stringResource(2131952018),
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .fillMaxWidth(1f)
                                .padding(vertical = 8.dp)
                                .clickable(onClick = remember(action) { ActionCallback(6, action) }),
                            color = ColorConverter.color(4287664272L),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            else -> {
                // Button-only mode: the label lambda is remembered under a fixed key and wraps
                // LabelContent built from text.
                Button(
                    onClick = remember(action) { ClickHandler(2, action) },
                    content = rememberComposableLambda(216226071, LabelContent(text, 5))
                )
            }
        }
    }
}
