package app.presets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.events.Action
import app.events.ActionDone
import app.events.DefaultState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import profileui.DefaultProfileItem

/** One of the default profile images that the preset picker offers. */
typealias Preset = DefaultProfileItem

/** The finished action that the preset screen leaves on (its save), or null. */
internal val DefaultState.navigation: Action? get() = (actionState as? ActionDone)?.event

/** A preset as a round thumbnail of [size], named [nickname] for accessibility; a tap picks it. */
@Composable
fun PresetItem(preset: Preset, nickname: String?, selectedColor: Color, size: Dp, onPresetSelected: (Preset) -> Unit) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(preset.thumbnailUrl).crossfade(true).build(),
        contentDescription = nickname,
        modifier = Modifier.size(size).clip(CircleShape).clickable { onPresetSelected(preset) }.background(Color.LightGray),
        contentScale = ContentScale.Crop,
    )
}

/** The preset screen's save button label. */
@Composable
fun PresetsButtonLabel() {
    Text(text = stringResource(R.string.confirm), color = Color.White)
}
