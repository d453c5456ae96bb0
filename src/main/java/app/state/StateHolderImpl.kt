package app.state

import app.settings.flow.StateHolder
import org.orbitmvi.orbit.Container

/** A [StateHolder] that runs on the given orbit [container]. */
class StateHolderImpl<S : Any, SE : Any>(container: Container<S, SE>) :
    StateHolder<S, SE>, Container<S, SE> by container
