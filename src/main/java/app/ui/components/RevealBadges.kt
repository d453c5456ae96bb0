package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.prinovio.loki.R

/** The badge that a drawn card reveals (ic_popup_badge), fading in once it is shown. */
@Composable
fun AnimatedFadeIcon(modifier: Modifier) {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f) }
    Image(
        painterResource(R.drawable.ic_popup_badge),
        contentDescription = null,
        modifier = modifier.graphicsLayer { this.alpha = alpha.value },
    )
}

/** The badge that a drawn card reveals in its corner ([AnimatedFadeIcon]). */
@Composable
fun RevealBadge(modifier: Modifier) = AnimatedFadeIcon(modifier)

/**
 * What a result card shows under its face: its [title] on a dark ground, framed by a white
 * border [borderWidth] wide, until the face's picture covers it.
 */
@Composable
fun SectionTitle(title: String, borderWidth: Dp, modifier: Modifier) {
    val shape = RoundedCornerShape(4)
    Box(
        modifier.background(Color(0xFF2E2E2E), shape).border(borderWidth, Color.White, shape),
        contentAlignment = Alignment.Center,
    ) {
        Text(title, color = Color.White, textAlign = TextAlign.Center)
    }
}
