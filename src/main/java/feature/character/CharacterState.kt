/*
 * Describes one character for the character tab: ids, an optional chat room, optional Live2D model
 * data, background and illustration images, front and back sticker lists and optional emotion
 * audio.
 */
package feature.character

import com.prinovio.loki.domain.contents.model.PositionSettings
import kotlinx.collections.immutable.ImmutableList

data class CharacterState(
    val characterId: String,
    val styleId: String,
    val assetId: String,
    val name: String,
    val chatRoomId: String?,
    val live2dPath: String?,
    val live2dType: Live2dType?,
    val live2dPositionSettings: PositionSettings?,
    val live2dEmotions: List<String>?,
    val rapportGradeImageUrl: String?,
    val backgroundPreviewUrl: String,
    val backgroundImageUrl: String,
    val illustrationImageUrl: String?,
    val illustrationPreviewUrl: String?,
    val stickersFront: ImmutableList<String>,
    val stickersBack: ImmutableList<String>,
    val emotionAudioSet: ImmutableList<String>?
)
