/*
 * Calls a one-argument callback with a constant picked by callbackType: true for types 0, 1 and 3,
 * false for 2 and 4, one of three screen-action objects for 5 to 7, and DefaultNavResult for any
 * other value. Only type 0 skips the call when the callback is null. Every other type throws
 * NullPointerException on a null callback.
 */
package app.live2d2

import app.character.screen.PrimaryScreenAction
import app.character.screen.SecondaryScreenAction
import app.character.screen.TertiaryScreenAction
import app.navigation.DefaultNavResult

/**
 * Invokes a callback with a fixed value selected by [callbackType].
 */
class CallbackInvoker(
    private val callbackType: Int,
    private val callback: Function1<Any?, Unit>?
) : Function0<Unit> {

    override fun invoke() {
        when (callbackType) {
            0 -> {
                callback?.invoke(true)
            }
            1 -> {
                callback!!.invoke(true)
            }
            2 -> {
                callback!!.invoke(false)
            }
            3 -> {
                callback!!.invoke(true)
            }
            4 -> {
                callback!!.invoke(false)
            }
            5 -> {
                callback!!.invoke(PrimaryScreenAction)
            }
            6 -> {
                callback!!.invoke(SecondaryScreenAction)
            }
            7 -> {
                callback!!.invoke(TertiaryScreenAction)
            }
            else -> {
                callback!!.invoke(DefaultNavResult)
            }
        }
    }
}
