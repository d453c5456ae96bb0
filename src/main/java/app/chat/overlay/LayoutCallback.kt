package app.chat.overlay

import app.avatar.state.ContentState

/** The emotion that the stage's model shows ([modelName] of [modelState]), read by the Live2D view each frame. */
class LayoutCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val modelState: ContentState,
    private val modelName: String?,
) : () -> Any? {
    override fun invoke(): Any? = modelName
}
