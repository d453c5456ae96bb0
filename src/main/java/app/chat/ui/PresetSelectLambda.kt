/*
 * Click handler that runs one of two callbacks only while enabled is true: kind 0 passes the
 * preset to onClick, and any other kind sends a Delete for the report target to a
 * PostActionHandler.
 */
package app.chat.ui

import com.prinovio.loki.domain.chat.model.ChatPreset
import app.callbacks.PostActionHandler
import app.comments.ReportTarget
import app.comment.action.Delete

class PresetSelectLambda(
    private val kind: Int,
    private val onClick: Function1<*, Unit>,
    private val preset: Any,
    private val enabled: Boolean,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // onClick and preset are stored untyped, and their real types depend on kind.
                val p = preset as ChatPreset
                if (enabled) {
                    (onClick as (ChatPreset) -> Unit)(p)
                }
            }
            else -> {
                val handler = onClick as PostActionHandler
                val target = preset as ReportTarget
                if (enabled) {
                    handler(Delete(target))
                }
            }
        }
    }
}
