package signup.ui

import app.events.ActionState
import app.events.Loading

/** True while the screen's action (a submit) is running. */
internal val ActionState.isLoading: Boolean
    get() = this == Loading
