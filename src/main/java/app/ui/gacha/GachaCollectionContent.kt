/*
 * Lays out a scrolling gacha collection panel whose three sections each appear only when their
 * flag or data allows it. GachaCollectionContent picks what shows; CollectionCard draws each card
 * and builds the GachaAction that a tap runs. Nothing is held between calls: all state comes in as
 * parameters.
 */
package app.ui.gacha

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gacha.ui.GachaAction
import app.navigation.NavResultHandler2
import coil.compose.AsyncImage
import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * The gacha collection's panel: the campaign's logo ([showFirstItem]), how many of its
 * [totalItems] cards the user has collected (once the collection loaded, [showPriceListTable]),
 * and its cards ([drawOptions], once shown, [showLayoutEditor]), three a row; a card the user
 * owns stands on the mileage colour, one not yet owned on grey. A card's tap asks [navController]
 * for its exchange ([GachaAction]: GoToPurchase).
 */
@Composable
fun GachaCollectionContent(
    drawOptions: List<Gacha>?,
    totalItems: Int,
    collectedItems: Int,
    showFirstItem: String?,
    navController: NavResultHandler2,
    showLayoutEditor: Boolean,
    showPriceListTable: Boolean,
) {
    // verticalScroll comes before padding, so the 16 dp inset scrolls with the content rather than
    // staying fixed at the edges.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (showFirstItem != null) {
            AsyncImage(model = showFirstItem, contentDescription = null, modifier = Modifier.height(80.dp))
        }
        if (showPriceListTable) {
            // Shows the numbers as given: 4 collected of 12 reads "4 / 12".
            Text("$collectedItems / $totalItems", color = Color.White, fontSize = 18.sp)
        }
        if (showLayoutEditor && drawOptions != null) {
            // chunked(3) splits the list into rows of three with a shorter last row: 7 cards give
            // rows of 3, 3 and 1, and an empty list draws no rows.
            drawOptions.chunked(3).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { gacha -> CollectionCard(gacha, navController) }
                }
            }
        }
    }
}

@Composable
private fun CollectionCard(gacha: Gacha, navController: NavResultHandler2) {
    // Keyed on gacha and navController, a new GachaAction is built only when either changes, so
    // recomposition keeps the same click handler.
    val onClick = remember(gacha, navController) { GachaAction(navController, gacha, 0) }
    Column(
        modifier = Modifier.width(100.dp).clickable { onClick.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 4 dp padding inside the 100 by 160 dp box leaves a 92 by 152 dp area, which the
        // image below fills exactly, so the coloured background shows as a 4 dp frame.
        Box(
            Modifier.size(100.dp, 160.dp)
                .background(if (gacha.alreadyHave) Color(0xFFFF007A) else Color(0xFF5E5E5E), RoundedCornerShape(8.dp))
                .padding(4.dp),
        ) {
            AsyncImage(model = gacha.thumbnail, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(92.dp, 152.dp))
        }
        Text(gacha.displayName, color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}
