/*
 * Wraps dialog content in small classes that keep their strings and click callback as constructor
 * state and emit UI when called as functions through invoke. The first two render one clickable
 * accent-colored text with a rounded ripple. DialogContentLambda skips rendering when its label is
 * null. DialogContentLambda2 builds a whole card: a decorative image sits behind a centered column
 * of title, icon, messages and a button. Only that button triggers onClick.
 */
package alertdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.dialogButtonContent
import com.prinovio.loki.R
import colors.accentColor
import style.titleBrush
import theme.appTypography

/**
 * Nullable label: calling this with a null label emits nothing, so no empty touch target is left
 * in the dialog.
 */
class DialogContentLambda(
    private val label: String?,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        label?.let {
            // Modifier order matters: clip comes before clickable so the gray ripple is cut to the
            // 10dp rounded corners. Padding comes after clickable, so the 12dp by 10dp padding is
            // part of the tappable area.
            Text(
                style = LocalTextStyle.current.copy(color = accentColor),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = Color.Gray),
                        onClick = { onClick() }
                    )
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                text = it
            )
        }
    }
}

/**
 * Same clickable text as DialogContentLambda, but the title is non-null, so something is always
 * rendered.
 */
class DialogContentLambda1(
    private val title: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            style = LocalTextStyle.current.copy(color = accentColor),
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Gray),
                    onClick = { onClick() }
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
        )
    }
}

/**
 * Full-width card whose only interactive element is the bottom button. The title feeds the
 * formatted headline text.
 */
class DialogContentLambda2(
    private val title: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Children of a Box are drawn in order, so the image is painted first and the content
        // column sits on top of it. Clip is applied before background, so the fixed background
        // color gets the 16dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFFD703EB), RectangleShape)
        ) {
            // Decorative header image, slightly enlarged and shifted up behind the content
            Image(
                painter = painterResource(id = R.drawable.ic_exit),
                contentDescription = null,
                modifier = Modifier
                    .scale(1.3f, 1.3f)
                    .offset(y = (-5).dp),
                contentScale = ContentScale.FillBounds
            )
            // Centered in the Box and pushed down 24dp, so the headline clears the top of the
            // enlarged image.
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.Center)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Headline painted with titleBrush instead of a solid color. It keeps
                    // titleLarge's platform style but overrides its size, weight and line height.
                    Text(
                        text = stringResource(R.string.key25),
                        style = TextStyle.Default.copy(
                            brush = titleBrush,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 35.2.sp,
                            platformStyle = appTypography.titleLarge.platformStyle
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = 24.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drawable is loaded by its numeric id and shown at a fixed 92dp square.
                    Image(
                        painter = painterResource(id = 2131231211),
                        contentDescription = null,
                        modifier = Modifier.size(92.dp)
                    )
                    // key146 is formatted with title as its argument, so the card names whatever
                    // string the caller passed.
                    Text(
                        text = stringResource(id = R.string.key146, title),
                        style = appTypography.titleLarge.copy(color = Color.White, fontSize = 24.sp)
                    )
                    Text(
                        text = stringResource(R.string.key209),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = appTypography.labelMedium.copy(color = Color.White)
                    )
                }
                // Padding comes first, so the 16dp and 12dp margins lie outside the clipped black
                // background and white border. Clip, background and border all use the same 16dp
                // shape, so their edges line up. The button's label comes from
                // dialogButtonContent.
                TextButton(
                    onClick = { onClick() },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.Black, RectangleShape)
                        .border(1.dp, Color.White, RoundedCornerShape(16.dp)),
                    content = dialogButtonContent
                )
                // Adds extra space below the button on top of the button's own 12dp vertical
                // padding.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
