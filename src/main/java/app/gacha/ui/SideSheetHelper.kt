/*
 * Shows a draw's results on the caller's Composer. showGachaResult puts the multi-draw cards on
 * black, and a tap anywhere calls onDone. showDrawState passes its single card, background and
 * redraw flag to DrawResultContent. DrawResultContent stacks the background, a title, the card
 * grid and a button row, and each button sends RetryClicked or CloseClicked to onAction.
 * DrawnCards lays out the cards for both paths. The changed argument is never read, so neither
 * entry point skips recomposition by its parameters.
 */
package app.gacha.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gacha.confirm.CloseClicked
import app.gacha.confirm.RetryClicked
import app.gacha.draw2.AssetBackground
import app.gacha.isSkipped
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.gacha.model.Gacha
import gacha.state.GachaSingleDrawResultState

/**
 * The draw screen's result phases, as its compiled phase content (app.gacha.GachaContentLambda)
 * calls them with an explicit composer.
 */
object SideSheetHelper {

    /** The multi-draw effect: the drawn cards; a tap moves on ([onDone]). */
    @Suppress("UNUSED_PARAMETER")
    fun showGachaResult(gachaList: List<Gacha>, onDone: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        // A @Composable () -> Unit is, at runtime, a function of (Composer, Int), so the content
        // is built as a lambda and then run directly.
        val content: @Composable () -> Unit = {
            Box(modifier.background(Color.Black).clickable(onClick = onDone)) {
                // The clickable Box takes taps over the padding around the grid too, so any tap on
                // the result moves on.
                DrawnCards(gachaList, Modifier.padding(16.dp))
            }
        }
        // Invoking with the caller's composer places the content in the caller's composition; 0
        // marks no argument as unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A single draw's result: its card over the draw's background; draw again or close go to [onAction]. */
    @Suppress("UNUSED_PARAMETER")
    internal fun showDrawState(state: GachaSingleDrawResultState, onAction: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        // A single draw reuses the multi-card layout with a one-element list, which DrawnCards
        // centres in one 120dp column.
        val content: @Composable () -> Unit = {
            DrawResultContent(listOf(state.gacha), state.background, state.isRedrawEnabled, onAction, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/**
 * A draw's result: the drawn [cards] over the draw's [background], with "Draw again" (when
 * [isRedrawEnabled]) and "Close"; each sends its tap to [onAction].
 */
@Composable
fun DrawResultContent(cards: List<Gacha>, background: Asset, isRedrawEnabled: Boolean, onAction: (Any?) -> Any?, modifier: Modifier) {
    // The black fill shows wherever the asset background leaves gaps or has not drawn yet.
    Box(modifier.background(Color.Black)) {
        // matchParentSize layers the background and the column under the Box without changing its
        // size, which comes from modifier alone.
        AssetBackground(background, Modifier.matchParentSize())
        Column(Modifier.matchParentSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.gacha_draw_complete), color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(vertical = 16.dp))
            // The weight gives the grid only the height left after the title and buttons, so the
            // button row stays on screen however many cards there are.
            DrawnCards(cards, Modifier.weight(1f))
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button takes weight 1f, so with redraw they split the row in half; without
                // it Close fills the row.
                if (isRedrawEnabled) {
                    ResultButton(stringResource(R.string.gacha_draw_again), Color(0xFFFF007A), Modifier.weight(1f)) { onAction(RetryClicked) }
                }
                ResultButton(stringResource(R.string.common_close), Color(0xFF3A3A3A), Modifier.weight(1f)) { onAction(CloseClicked) }
            }
        }
    }
}

/** The drawn cards, three a row: image, name, stars, and the mileage a card that was turned into mileage gave. */
@Composable
private fun DrawnCards(cards: List<Gacha>, modifier: Modifier) {
    // With 5 cards this gives 3 columns, a full row of 3 and a row of 2; with 1 card it gives a
    // single column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (cards.size == 1) 1 else 3),
        // A single card stands alone in the middle, as wide as one of three.
        modifier = if (cards.size == 1) modifier.width(120.dp) else modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(cards) { card ->
            Column(
                Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xCC1B1B1B)).padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The aspect ratio fixes the cell's height before the image loads, and the grey
                // fill shows until it does or if it fails.
                AsyncImage(
                    model = card.thumbnail,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.75f).clip(RoundedCornerShape(4.dp)).background(Color(0xFF2E2E2E)),
                )
                Text(card.displayName, color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center, maxLines = 2)
                // The row repeats one star per grade star, so a starCount of 3 gives "★★★" and 0
                // gives an empty line.
                Text("★".repeat(card.grade.starCount), color = Color(0xFFFFC83D), fontSize = 11.sp)
                if (card.isSkipped) {
                    // Only cards the draw turned into mileage get this line, for example the label
                    // followed by " +50" for a reward of 50.
                    Text(stringResource(R.string.gacha_bg_mileage_first) + " +" + card.mileageReward, color = Color(0xFFB3B3B3), fontSize = 10.sp)
                }
            }
        }
    }
}

/**
 * Clip comes before background and clickable so the fill and ripple follow the rounded corners.
 * Padding comes last so the whole padded area takes the tap.
 */
@Composable
private fun ResultButton(text: String, color: Color, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier.clip(RoundedCornerShape(8.dp)).background(color).clickable(onClick = onClick).padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, fontSize = 15.sp)
    }
}
