package app.callbacks

import androidx.compose.runtime.MutableState

/** app.profile.StateUpdateAction over a state of any value type, as the comments sheet makes it for its dialogs' states. */
@Suppress("UNCHECKED_CAST")
fun StateUpdateAction(state: MutableState<*>, kind: Int) = app.profile.StateUpdateAction(state as MutableState<Any?>, kind)
