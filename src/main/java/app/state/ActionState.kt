package app.state

/** The sign-up screen's action state; the name the character screens use for [app.events.ActionState]. */
typealias ActionState = app.events.ActionState
