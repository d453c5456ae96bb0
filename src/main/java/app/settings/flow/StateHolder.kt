package app.settings.flow

import org.orbitmvi.orbit.Container

/** The orbit container of a screen's state [S] and side effects [SE], as its host hands it out. */
interface StateHolder<S : Any, SE : Any> : Container<S, SE>
