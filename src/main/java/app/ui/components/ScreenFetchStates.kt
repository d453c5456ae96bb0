package app.ui.components

import app.events.DefaultState
import app.events.FetchStateLoaded
import kotlinx.coroutines.flow.StateFlow

/** Whether the screen has not loaded its content yet: its fetch state is still other than loaded. */
fun StateFlow<DefaultState>.isInitialState(): Boolean = value.fetchState != FetchStateLoaded
