package preview

import androidx.compose.runtime.Immutable
import app.state.Sticker
import com.prinovio.loki.domain.contents.model.PositionSettings
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Which Live2D pose the preview shows. */
enum class PreviewLive2dType {
    SCG,
    ECG,
}

/**
 * What the style editor's character preview shows: the Live2D model at [assemblyName] (none while
 * null), else the image [actorName] (the illustration); the background image [speciesCode], left
 * out while [isDisableBackground]; and the placed stickers behind and in front of the character.
 */
@Immutable
data class CharacterPreviewState(
    val assemblyName: String? = null,
    val actorName: String? = null,
    val speciesCode: String? = null,
    val live2dType: PreviewLive2dType = PreviewLive2dType.SCG,
    val isDisableBackground: Boolean = false,
    val positionSettings: PositionSettings? = null,
    val foregroundStickers: ImmutableList<Sticker> = persistentListOf(),
    val backgroundStickers: ImmutableList<Sticker> = persistentListOf(),
)
