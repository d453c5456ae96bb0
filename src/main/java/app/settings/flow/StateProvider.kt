package app.settings.flow

import org.orbitmvi.orbit.ContainerHost

/** A view model that hosts a [StateHolder]: an orbit container host whose container is [stateHolder]. */
interface StateProvider<S : Any, SE : Any> : ContainerHost<S, SE> {
    val stateHolder: StateHolder<S, SE>
}
