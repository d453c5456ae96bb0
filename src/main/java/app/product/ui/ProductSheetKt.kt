/*
 * Draws a sheet that lists TTS products, plus a row composable for one product. Each row shows a
 * play or pause toggle, the title, a note animation and, at the end, either a check mark for owned
 * products or a clickable coin price. ProductSheet keeps one TtsPlayer for as long as it stays in
 * composition. It pauses and resumes the player with the host lifecycle and releases it on
 * dispose. It passes a mutable targetText state to TtsSheetLambda, and any non-null text written
 * there is played by the player.
 */
package app.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.TtsProduct
import app.notification.NotificationActionHandler
import app.player.TtsPlayer
import app.ui.component.ProductNote
import app.ui.spacer.HorizontalSpacer
import app.ui.theme.AppFontFamily
import app.ui.tts.TtsBottomSheetState
import app.ui.tts.TtsSheetLambda
import app.util.CheckIcon
import app.util.formatCompactCount

/**
 * Built once at file level, so rows do not allocate a new brush on recomposition. It is only used
 * for the loading outline.
 */
private val gradientBrush = Brush.horizontalGradient(
    listOf(
        Color(0xFF1CFCF2),
        Color(0xFF885BFC),
        Color(0xFFFF037D)
    )
)

/**
 * isSelected marks the row whose sample is playing and showLoading adds the highlight outline.
 * enabled controls only the click on the whole row.
 */
@Composable
fun ProductItem(
    enabled: Boolean,
    showLoading: Boolean,
    product: TtsProduct,
    isSelected: Boolean,
    onStopTts:() -> Unit,
    onPlayTts: (TtsProduct) -> Unit,
    onAction: NotificationActionHandler
) {
    // Clip comes before background so the grey fill follows the 10dp rounded corners. The border
    // is drawn after it, over the same shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFF393939))
            .then(
                // Gradient outline while showLoading is set
                if (showLoading) {
                    Modifier.border(1.dp, gradientBrush, RoundedCornerShape(10.dp))
                } else {
                    Modifier
                }
            )
            .then(if (enabled) Modifier.clickable { onAction.onProduct(product) } else
                Modifier)
    ) {
        // weight(1f) gives this group all width left after the trailing check or price, so the
        // trailing item keeps its natural size.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
        ) {
            // A selected row shows pause and calls onStopTts. Any other row shows play and calls
            // onPlayTts with this product. The CircleShape clip keeps the click ripple round.
            Icon(
                painter = painterResource(
                    if (isSelected) R.drawable.base_pause else R.drawable.base_play),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .clickable { if (isSelected) onStopTts() else onPlayTts(product) },
                tint = if (isSelected) Color.White else Color(0xFF99999B)
            )
            HorizontalSpacer(3)
            // With fill = false, a short title keeps its own width and the note icon follows it
            // directly. A long title shrinks and ends in an ellipsis.
            Text(
                text = product.title,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontWeight = FontWeight.W500,
                    fontSize = 14.sp,
                    fontFamily = AppFontFamily,
                    lineHeight = 18.2.sp,
                )
            )
            HorizontalSpacer(2)
            // Selected rows call ProductNote with its default arguments. Unselected rows pass
            // false and iterations = 1.
            if(isSelected) {
                ProductNote(
                    R.raw.premium_style_warning_description,
                    Modifier.size(20.dp)
                )
            } else {
                ProductNote(
                    R.raw.premium_style_warning_description,
                    Modifier.size(20.dp),
                    false,
                    iterations = 1
                )
            }
        }

        // Pink while loading, white otherwise. Only the owned check mark uses this tint.
        val tint = if (showLoading) {
           Color(0xFFFF007A)
        } else {
            Color.White
        }
        if (product.isOwned) {
            // size(30.dp) followed by padding(5.dp) leaves a 20dp glyph inside a 30dp circular
            // area.
            Icon(
                imageVector = CheckIcon,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(30.dp)
                    .clip(CircleShape)
                    .padding(5.dp)
                    .clip(CircleShape),
                tint = tint
            )
        } else {
            // clickable comes before the inner padding, so the whole padded chip is the touch
            // target. It calls onProduct whatever the value of enabled.
            Row(
                modifier =Modifier
                    .padding(end = 10.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable{ onAction.onProduct(product) }
                    .drawWithContent { drawContent() }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(
                    text = product.coin.formatCompactCount().toString(),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.width(4.dp))
                Image(
                    painter = painterResource(R.drawable.center_medal_24_green),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp),
                )
            }
        }
    }
}

/**
 * modifier has no default value, so every caller must pass one.
 */
@Composable
fun ProductSheet(
    bottomSheetState: TtsBottomSheetState,
    selectedTts: () -> Unit,
    onAction: NotificationActionHandler,
    modifier: Modifier
) {
    val context = LocalContext.current
    // remember keeps a single player across recompositions. Without it, each recomposition would
    // create a new player, and the release below would only reach the latest one.
    val player = remember {
        TtsPlayer()
    }
    // null means no text has been requested. TtsSheetLambda receives this state and writes the
    // text to play into it.
    val targetText = remember {
        mutableStateOf<String?>(null)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { player.pause() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { player.resume() }
    // The Unit key means this effect is set up once, and release runs only when the sheet leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Plays the text chosen in the list whenever it changes
    LaunchedEffect(targetText.value) {
        // The initial null value is skipped. Because the effect is keyed on the value, writing the
        // same string again does not restart playback.
        val text = targetText.value ?: return@LaunchedEffect
        player.play(context, text)
    }
    // The navigation bar inset and the 20dp bottom gap apply first, then full width, then the 24dp
    // side inset. Items are spaced 8dp apart inside these margins.
    LazyColumn(
        modifier = modifier
            .navigationBarsPadding()
            .padding(bottom = 20.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .drawWithContent { drawContent() },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TtsSheetLambda(
            bottomSheetState = bottomSheetState,
            selectedTts = selectedTts,
            onAction = onAction,
            targetText = targetText
        )
    }
}
