/*
 * Supplies one sticker collection from the inventory state: case 0 reads stickersBack and any
 * other case reads stickersFront, fresh at each call.
 */
package app.chat.ui

import app.avatar.state.ChatRoomInventoryState

class InventoryStateGetter(private val inventoryState: ChatRoomInventoryState, private val caseIndex: Int) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> inventoryState.stickersBack
            else -> inventoryState.stickersFront
        }
    }
}
