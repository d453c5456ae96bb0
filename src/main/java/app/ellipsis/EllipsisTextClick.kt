package app.ellipsis

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref

/**
 * A click on the ellipsis text, at the character offset that it is handed (the text-click role,
 * kind 4, of the R8-merged app.notification.NotificationActionHandler). While the text overflows
 * ([overflow]), it expands ([expanded]) and [onExpanded] runs; otherwise the "tag_link" annotation
 * of [fullText] at that offset, if any, goes to [onLink].
 */
class EllipsisTextClick(
    private val overflow: Ref.BooleanRef,
    private val onExpanded: (() -> Unit)?,
    private val expanded: MutableState<Boolean>,
    private val fullText: MutableState<AnnotatedString>,
    private val onLink: ((Any?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intValue = p1 as Int
        if (overflow.element) {
            expanded.value = true
            onExpanded?.invoke()
        } else {
            val range = fullText.value
                .getStringAnnotations("tag_link", intValue, intValue)
                .firstOrNull()
            if (range != null) {
                onLink?.invoke(range.item)
            }
        }
    }
}
