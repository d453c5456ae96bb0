/*
 * Shows a profile picture above a fixed-width, three-column grid of presets, and wires that picker
 * to ProfileEditViewModel. PresetsContent collects the view model's presets, UI state and events.
 * It passes them into PresetPicker, which forwards each tapped preset back through selectPreset. A
 * save button sits over the bottom of the picker and submits the current UI state. After the
 * layout, pending navigation and message events are handed to their handlers. Each handler gets a
 * callback that reports back to the view model once the event is dealt with.
 */
package app.presets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.events.HandleMessageEvent
import app.events.HandleNavigationEvent
import app.profile2.ProfileEditViewModel
import ui.colors.ComposeMaterialColors as MaterialColors
import ui.colors.ComposePalette as Palette
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.material.sidesheet.a
import kotlinx.collections.immutable.ImmutableList

/**
 * Preset picker: profile image above a three-column preset grid.
 */
@Composable
fun PresetPicker(
    presets: ImmutableList<Preset>,
    profileImageUrl: String,
    nickname: String?,
    onPresetSelected: (Preset) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    selectedColor: Color = MaterialColors.highlight
) {
    val itemSize = 80.dp
    val spacing = 24.dp
    // Grid width fits three items and the two gaps between them.
    val gridWidth = spacing * 2 + itemSize * 3

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clip and background in the modifier chain, so the 32dp vertical gap
        // stays outside the gray 96dp circle; Crop scales the image to fill the circle.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(profileImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 32.dp)
                .clip(CircleShape)
                .background(Color.LightGray)
                .size(96.dp),
            contentScale = ContentScale.Crop
        )
        // Fixed(3) splits the grid's inner width into three columns, so cells match itemSize only
        // when contentPadding has no horizontal part: with the default padding, (288 - 2 * 24) / 3
        // = 80dp, where 288 = 24 * 2 + 80 * 3.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.width(gridWidth),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Every cell gets the same nickname, color, size and callback, so selection state is
            // decided by the caller through onPresetSelected.
            items(presets) { preset ->
                PresetItem(preset, nickname, selectedColor, itemSize, onPresetSelected)
            }
        }
    }
}

/**
 * Combined presets content with state management.
 */
@Composable
fun PresetsContent(
    onNavResult: (Any) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileEditViewModel = viewModel()
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every emission
    // recomposes this function with the new value.
    val presets by viewModel.presets.collectAsStateWithLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val events by viewModel.events.collectAsStateWithLifecycle()

    // Box draws its children in order, so the button drawn after the picker lies on top of its
    // bottom edge.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        PresetPicker(
            presets = presets,
            profileImageUrl = uiState.profileImageUrl,
            nickname = uiState.nickname,
            onPresetSelected = { viewModel.selectPreset(it) },
            modifier = Modifier.fillMaxSize()
        )
        // The lambda reads uiState through its State delegate when clicked, so it saves the most
        // recently collected state.
        Button(
            onClick = { viewModel.savePreset(uiState) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonColors(
                containerColor = MaterialColors.highlight,
                contentColor = Color.White,
                disabledContainerColor = Palette.disabledContainer,
                disabledContentColor = Palette.disabledContent
            )
        ) {
            PresetsButtonLabel()
        }
        // Shown while the preset list is empty.
        if (presets.isEmpty()) {
            a.j()
        }
    }
    // Called outside the Box on each recomposition; the first callback passes the navigation
    // result to onNavResult, the second tells the view model the event was handled.
    HandleNavigationEvent(
        events.navigation,
        { result -> onNavResult(result) },
        { viewModel.onNavigationHandled() }
    )
    // Same pattern for messages, with onMessageShown as the acknowledgement.
    HandleMessageEvent(events.message, { viewModel.onMessageShown() })
}
