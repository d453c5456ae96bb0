/*
 * Immutable UI state for an inventory screen with preview, sticker and background settings.
 * Changes are made by copying with new values.
 */
package gacha.state2

import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.policy.model.Enums

/**
 * The item lists are typed List<*>, so readers must cast their elements. With the defaults,
 * displayedType is SCG and maxStickerNumPerCharacter is 0.
 */
data class GachaInventoryScreenState(
    val defaultLive2DfilePath :String? = null,
    val isPreviewMode: Boolean = false,
    val inventoryTypes: List<Enums.InventoryTypes> = emptyList(),
    val backgroundItems: List<*> = emptyList<Any?>(),
    val illustrationItems: List<*> = emptyList<Any?>(),
    val stickerItems: List<*> = emptyList<Any?>(),
    val scgItems: List<*> = emptyList<Any?>(),
    val ecgItems: List<*> = emptyList<Any?>(),
    val illustration: String? = null,
    val background: String? = null,
    val lastSelectedSticker: String? = null,
    val isDisableBackground: Boolean = false,
    val isStickerModificationEnable: Boolean = false,
    val isSettingChanged: Boolean = false,
    val displayedType: Enums.InventoryTypes = Enums.InventoryTypes.SCG,
    val maxStickerNumPerCharacter: Int = 0,
    val characterName: String? = null,
    val live2dPositionSettings: PositionSettings? = null,
    val isConfirmLoading: Boolean = false,
)
