package app.events

import app.view.ViewEvent

/**
 * The plain action state a screen starts with and returns to; it is also sent as a view event.
 */
data object LikeEvent : ActionState, ViewEvent {
    /** The same object, read as the starting action state. */
    val Idle: LikeEvent get() = this
}
