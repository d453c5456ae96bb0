package ui.compose.animation

/** Hands [action] to the drawer's action handler. */
internal fun ((Any?) -> Any?).dispatch(action: Any?) {
    invoke(action)
}
