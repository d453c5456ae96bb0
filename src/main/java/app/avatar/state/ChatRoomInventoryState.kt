/*
 * Describes what a chat room shows from the inventory: an optional Live2D media type, grade,
 * background and illustration images, and front and back sticker lists. Every field has a default,
 * so the no-argument form is an empty inventory.
 */
package app.avatar.state

import app.state.Sticker as StockSticker
import app.util.asPersistentListOrSelf
import kotlinx.collections.immutable.PersistentList

data class ChatRoomInventoryState(
  val live2dType: MediaState? = null,
  val rapportGradeImageUrl: String? = null,
  val backgroundPreviewUrl: String? = null,
  val backgroundImageUrl: String? = null,
  val illustrationImageUrl: String? = null,
  val illustrationPreviewUrl: String? = null,
  val stickersFront: PersistentList<StockSticker> = emptyList<StockSticker>().asPersistentListOrSelf(),
  val stickersBack: PersistentList<StockSticker> = emptyList<StockSticker>().asPersistentListOrSelf(),
)
