/*
 * Adapts untyped UI callbacks of type (Any?) -> Any? into typed inventory actions sent through one
 * dispatcher.
 */
package app.character.viewmodel

import app.popup.DeleteSticker
import app.popup.SelectItem
import app.popup.SelectSticker
import app.popup.Save
import app.popup.TransformSticker
import app.character.viewmodel.ActionDispatcher
import app.state.StickerAction
import app.state.StickerIdAction
import app.state.StickerRemoved
import app.state.StickerTransformed
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem

// Turns UI callbacks into inventory intents; mode selects which callback this instance handles
class IntentLambda(private val dispatcher: ActionDispatcher, private val mode: Int) :
    (Any?) -> Any? {
    /**
     * The casts are not checked against mode. Mode 0 needs a Boolean, mode 1 a StickerAction, and
     * any other mode except 2 a GachaInventoryItem. A value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(it: Any?) =
        when (mode) {
            0 -> dispatcher(Save(it as Boolean))
            1 -> when (val action = it as StickerAction) {
                is StickerRemoved -> dispatcher(DeleteSticker(action.sticker))
                is StickerTransformed -> dispatcher(TransformSticker(action.sticker))
                is StickerIdAction -> dispatcher(SelectSticker(action.stickerId))
            }
            // Mode 2 ignores its argument and always selects the sticker id "-1".
            2 -> dispatcher(SelectSticker("-1"))
            else -> dispatcher(SelectItem(it as GachaInventoryItem))
        }
}
