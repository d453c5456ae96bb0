/*
 * Draws the inventory grid for the active tab. showStickerGrid picks the item list by tab type and
 * lays it out four columns wide, filling each cell through stickerItemSlot, which renders
 * showStickerThumbnail. When the chosen list is empty, showEmptyHint is drawn centred over the
 * grid instead. Selection is not held here: it is read from InventoryScreenState and PresetState,
 * and taps are reported through onSelect.
 */
package app.gacha.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.prinovio.loki.R
import coil.request.ImageRequest
import colors.SelectedItemBorder
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.policy.model.Enums
import common.verticalSpacer
import inventory.InventoryScreenState
import gacha.state2.PresetState
import typography.appTypography

/**
 * Shows the hint for an inventory tab without items.
 */
@Composable
fun BoxScope.showEmptyHint() {
    // Aligned to the centre of the enclosing Box, so this must be called from a BoxScope such as
    // the grid's container.
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(2131231204),
            contentDescription = null,
        )
        verticalSpacer(10)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.text_no_originals_header),
                style = appTypography.headlineMediumBold.copy(
                    color = Color.White,
                    lineHeight = 18.sp,
                ),
            )
            Text(
                text = stringResource(R.string.text_no_originals_description),
                style = appTypography.bodySmall.copy(
                    color = Color(0xFF9E9E9E),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                ),
            )
        }
    }
}

/**
 * Renders one 70 by 100 dp rounded cell with the item's image, a border when selected and, for
 * back stickers, a corner arrow; the whole cell is the tap target.
 */
@Composable
fun showStickerThumbnail(
    item: GachaInventoryItem,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    // An unselected cell uses the plain Modifier, so the chain below adds no border.
    val borderModifier = if (isSelected) {
        Modifier.border(2.dp, SelectedItemBorder, RoundedCornerShape(20.dp))
    } else {
        Modifier
    }
    // Every subtype carries its own imageUrl, and the when has no else, so a new
    // GachaInventoryItem subtype must be added here before this compiles.
    val imageUrl = when (item) {
        is GachaInventoryItem.Background -> item.imageUrl
        is GachaInventoryItem.Ecg -> item.imageUrl
        is GachaInventoryItem.Illustration -> item.imageUrl
        is GachaInventoryItem.Scg -> item.imageUrl
        is GachaInventoryItem.Sticker -> item.imageUrl
    }
    // Clip comes before the border and click, so the image and the touch ripple stay inside the 20
    // dp rounded corners.
    Box(
        modifier = Modifier
            .size(70.dp, 100.dp)
            .clip(RoundedCornerShape(20.dp))
            .then(borderModifier)
            .clickable { onSelect() },
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = D0.i_2.a,
        )
        // Only stickers of type BACK get the arrow badge. Padding follows size, so it eats into
        // the 20 dp box: the icon gets 16 dp of width and 12 dp of height, pinned to the top end.
        if (item is GachaInventoryItem.Sticker && item.type == GachaInventoryItem.Sticker.StickerType.BACK) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_alt_24),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 4.dp),
            )
        }
    }
}

@Composable
fun showStickerGrid(
    height: () -> Dp,
    tabIndex: Int,
    screenState: InventoryScreenState,
    presetState: PresetState,
    onSelect: (GachaInventoryItem) -> Unit,
    modifier: Modifier,
) {
    // With no tabs loaded the list is empty, which also avoids reading inventoryTypes[tabIndex];
    // otherwise tabIndex must be a valid index into inventoryTypes.
    val items: List<GachaInventoryItem> = if (screenState.inventoryTypes.isEmpty()) {
        emptyList()
    } else {
        when (screenState.inventoryTypes[tabIndex]) {
            Enums.InventoryTypes.SCG -> screenState.scgs
            Enums.InventoryTypes.ECG -> screenState.ecgs
            Enums.InventoryTypes.ILLUSTRATION -> screenState.illustrations
            Enums.InventoryTypes.BACKGROUND -> screenState.backgrounds
            Enums.InventoryTypes.STICKER -> screenState.stickers
        }
    }
    // The height lambda is read when this Box is composed.
    Box(
        modifier = modifier
            .height(height())
            .fillMaxWidth(),
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .padding(start = 24.dp, top = 12.dp, end = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The content lambda is built once and invoked for each index from 0 until items.size,
            // so with an empty list stickerItemSlot never runs.
            items(
                count = items.size,
                itemContent = stickerItemSlot(items, screenState, presetState, tabIndex, onSelect),
            )
        }
        // Drawn after the grid, so the hint sits on top of the empty grid area.
        if (items.isEmpty()) {
            showEmptyHint()
        }
    }
}
