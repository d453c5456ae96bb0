/*
 * Supplies the item content of a lazy grid. Because the class is a (LazyGridScope) -> Unit, an
 * instance can be passed where grid content is expected and is then invoked with the grid scope.
 * It emits one circular thumbnail for each unique preset id, followed by a spacer that spans a
 * full row.
 */
package app.presets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.event.ProfileImagePresetState
import kotlinx.collections.immutable.ImmutableList as Electrics
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 역할: LazyVerticalGrid 내부에서 id 중복을 제거한 프리셋 이미지를 원형 썸네일로 렌더.
 *
 *   선택된 프리셋(selectedId와 id가 같은 항목)은 selectedColor 테두리로 표시하고,
 *   썸네일 클릭 시 onSelect에 해당 프리셋 id를 전달.
 */
class PresetGrid(
    private val presets: Electrics<ProfileImagePresetState>,
    private val selectedId: String,
    private val selectedColor: Color,
    private val itemPadding: Dp,
    private val onSelect: (String) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // distinctBy keeps the first preset for each id. The grid keys its items by id and does
        // not allow duplicate keys, so ids [a, b, a] become [a, b].
        val validPresets = presets
            .distinctBy(ProfileImagePresetState::id)

        scope.items(
            validPresets,
            key = ProfileImagePresetState::id,
        ) { preset ->
            val borderColor = if (selectedId == preset.id) selectedColor else Color.Transparent
            // A request is built for each item from the current context; it loads thumbnailUrl
            // with a crossfade.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(preset.thumbnailUrl)
                .crossfade(true)
                .build()
            // Modifier order matters here. The border comes before the clip, so it stays visible,
            // while the click area and the gray background sit inside the circle. size applies
            // itemPadding to both width and height. Unselected items get a transparent border of
            // the same width, so every item keeps the same layout.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .border(3.dp, borderColor, CircleShape)
                    .size(itemPadding)
                    .clip(CircleShape)
                    .clickable(onClick = remember(onSelect, preset) { { onSelect(preset.id) } })
                    .background(Color.LightGray),
                contentScale = ContentScale.Crop,
            )
        }
        // maxLineSpan makes the trailing spacer fill a whole row, and its navigationBarsPadding
        // keeps the last thumbnails from ending up under the navigation bar.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
