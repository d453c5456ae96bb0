/*
 * Renders a gacha result card in which a cropped remote image fills the box, and a bottom strip of
 * grade icons, the item name and a row of stars animate in on top of it. The card owns a single
 * visibility flag that starts false and is set true by an effect once the card is composed. The
 * three animated children only receive that flag as a parameter, so its one change from false to
 * true starts all of their enter transitions together. Later recompositions keep the flag true, so
 * the entrance does not replay unless the card leaves composition and comes back.
 */
package app.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.R
import app.ui.theme.AppFontFamily

@Composable
fun gachaCard(
    name: String,
    grade: Gacha.Grade,
    imageUrl: String,
    modifier: Modifier,
) {
    // The flag is held in remember so it survives recomposition, and starting at false makes every
    // child first compose in its hidden state.
    val isVisible = remember { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This is remembered without keys, so the shadow is built once per card instance and then
        // reused by the name style below.
        val textShadow = remember {
            Shadow(
                color = Color(0xCC787878),
                offset = Offset(0f, 1f),
                blurRadius = 7f
            )
        }
        // The line height equals the font size, so a name that wraps stacks its 30sp lines with no
        // extra leading.
        val nameStyle = remember {
            TextStyle(
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                shadow = textShadow,
                lineHeight = 30.sp
            )
        }
        val context = LocalContext.current
        // The constant key runs this only once when the card enters composition. Flipping the flag
        // here, after the hidden state has been composed, gives each enter transition a start
        // state to animate from.
        LaunchedEffect(true) { isVisible.value = true }
        // matchParentSize sizes the image to the box after the other children are measured, so the
        // image never decides the card's size. Crop fills that area and cuts off any overflow.
        AsyncImage(
            model = ImageRequest.Builder(context).data(imageUrl).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // This is declared before the column, so the grade strip is drawn beneath the name and the
        // stars.
        animatedGradeStars(
            grade = grade,
            visible = isVisible.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(148.dp)
                .align(Alignment.BottomCenter)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 60.dp)
                .align(Alignment.BottomCenter)
        ) {
            animatedText(
                text = name,
                visible = isVisible.value,
                style = nameStyle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp)
            )
            // One value sets both the icon size and the row height, so the row is exactly one star
            // tall.
            val starSize = 38.dp
            animatedStarRow(
                grade = grade,
                size = starSize,
                selected = isVisible.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(starSize)
                    .padding(horizontal = 80.dp),
            )
        }
    }
}

/**
 * Content slides up by its own full height while it fades in. initialOffsetY returns the measured
 * height, so at the start the content sits just below its final bounds.
 */
@Composable
fun animatedGradeStars(
    grade: Gacha.Grade,
    visible: Boolean,
    modifier: Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn()
    ) {
        GradeIconContent(grade)
    }
}

@Composable
fun animatedText(
    text: String,
    visible: Boolean,
    style: TextStyle,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn()
    ) {
        // LabelTextContent returns a function, which is called right away with the
        // AnimatedVisibilityScope receiver as its argument.
        LabelTextContent(text, style, 0)(this)
    }
}

@Composable
fun animatedStarRow(
    grade: Gacha.Grade,
    size: Dp,
    selected: Boolean,
    modifier: Modifier,
) {
    val alpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        label = "alpha"
    )
    // Scale runs from 1.5 down to 1, so each star starts half again larger and shrinks into place
    // while it fades in. For example, a 38dp star is first drawn at 57dp.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1f else 1.5f,
        label = "scale"
    )
    // clip = false keeps the enlarged stars from being cut off at the row's edges while they scale
    // down.
    Row(
        modifier = modifier.graphicsLayer(clip = false)
    ) {
        // A starCount of zero or less draws no stars.
        repeat(grade.starCount) {
            Image(
                painter = painterResource(R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .graphicsLayer {
                        // The animated values are read inside the graphicsLayer block, so each
                        // frame updates only the layer and does not recompose the Image.
                        this.alpha = alpha
                        this.scaleX = scale
                        this.scaleY = scale
                    }
            )
        }
    }
}
