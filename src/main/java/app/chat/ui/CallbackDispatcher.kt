/*
 * Adapts a single untyped argument into the value each caller's callback expects, chosen by the
 * integer kind fixed at construction. Each branch casts the argument to one expected type, so a
 * kind paired with the wrong argument type throws ClassCastException.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import app.posts.viewmodel.ToCharacterProfile
import app.notification.events.ActionEvent
import app.follow.ActionType
import app.intent.IntentAccept
import app.intent.IntentReject
import app.feed.ActionKind
import app.state.Sticker
import app.state.StickerAction
import app.state.StickerIdAction
import app.state.StickerRemoved

/** Callback adapter; `kind` selects which body runs. */
class CallbackDispatcher(
    private val kind: Int,
    private val callback: ((Any?) -> Unit)?,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            // Kinds 0, 1 and 3 to 12 need a non-null callback; a null one throws
            // NullPointerException.
            1 -> callback!!(
                when ((p as ActionType).ordinal) {
                    0 -> ActionKind.CHARACTER_PROFILE
                    1 -> ActionKind.FOLLOW
                    else -> throw NoWhenBranchMatchedException()
                },
            )
            3 -> callback!!((p as Sticker).id)
            7 -> callback!!(p as Boolean)
            9 -> callback!!(StickerIdAction(p as String))
            11 -> callback!!(StickerIdAction(p as String))
            12 -> callback!!(p as StickerAction)
            6 -> callback!!((p as TextFieldValue).text)
            5 -> callback!!(ToCharacterProfile(p as String))
            8 -> callback!!(if (p as Boolean) IntentAccept else IntentReject)
            10 -> callback!!(p as StickerAction)
            4 -> callback!!(StickerRemoved(p as Sticker))
            // Kind 2 alone accepts a null callback, in which case the call is skipped.
            2 -> callback?.invoke(p as ActionEvent)
            0 -> {
                val coords = p as LayoutCoordinates
                // Position of this node inside its parent, or zero without a parent.
                callback!!(coords.parentLayoutCoordinates?.localPositionOf(coords, Offset.Zero) ?: Offset.Zero)
            }
            else -> (p as String?)?.let { callback!!(it) }
        }
    }
}
