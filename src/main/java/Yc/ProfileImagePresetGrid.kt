package Yc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.presets.PresetGrid
import cf.Electrics
import kotlinx.collections.immutable.toImmutableList

/**
 * The profile image step's grid of [presets] (app.presets' PresetGrid in three columns), the one
 * whose id is [selectedId] ringed in [selectedColor]; a tapped preset goes to [onSelect].
 * [selectedUrl] is the picked preset's image, which the grid does not show.
 */
@Composable
fun ProfileImagePresetGrid(
    presets: Electrics,
    selectedUrl: String,
    selectedId: String,
    onSelect: (Any?) -> Any?,
    modifier: Modifier,
    contentPadding: PaddingValues,
    selectedColor: Color,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        content = PresetGrid(presets.toImmutableList(), selectedId, selectedColor, 80.dp) { id ->
            onSelect(presets.first { it.id == id })
        },
    )
}
