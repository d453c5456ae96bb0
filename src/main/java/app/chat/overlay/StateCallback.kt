package app.chat.overlay

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The stage's two transformation callbacks, by [kind]: 8, the stage's disposal (a DisposableEffect
 * block), hands the latest transformation ([second], a state) to [first] (the stage's dispatcher)
 * when the stage goes; 9 keeps the transformation that a gesture ended at in [second].
 */
class StateCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> (value as DisposableEffectScope).onDispose {
            (first as (Any?) -> Any?).invoke((second as State<*>).value)
        }
        else -> {
            (second as MutableState<Any?>).value = value
            Unit
        }
    }
}
