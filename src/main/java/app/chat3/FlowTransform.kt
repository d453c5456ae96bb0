package app.chat3

import app.settings.ChangePasswordItem
import app.settings.PasswordToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings screen's flows derived from the screen-privacy flag, as [FlowTransformA] maps them
 * for the same ids: id 5 emits a [PasswordToggle] with the flag, id 6 emits
 * [ChangePasswordItem.instance] when the flag is on and null when it is off.
 */
class FlowTransform(private val upstream: Flow<*>, private val id: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (id) {
                5 -> collector.emit(PasswordToggle(value as Boolean))
                else -> collector.emit(if (value as Boolean) ChangePasswordItem.instance else null)
            }
        }
    }
}
