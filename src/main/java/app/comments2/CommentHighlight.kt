package app.comments2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.comments.ReportTarget
import java.util.WeakHashMap

private val highlightStates = WeakHashMap<ReportTarget, MutableState<Boolean>>()
private val replyHighlightStates = WeakHashMap<ReportTarget, MutableState<Boolean>>()

/** Whether the comment list shows this comment highlighted (it was just posted or opened). */
val ReportTarget.highlighted: MutableState<Boolean>
    get() = synchronized(highlightStates) { highlightStates.getOrPut(this) { mutableStateOf(false) } }

/** Whether this reply is highlighted under its parent. */
val ReportTarget.replyHighlighted: MutableState<Boolean>
    get() = synchronized(replyHighlightStates) { replyHighlightStates.getOrPut(this) { mutableStateOf(false) } }
