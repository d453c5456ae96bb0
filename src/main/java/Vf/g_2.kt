package Vf

import org.orbitmvi.orbit.syntax.Syntax

/**
 * orbit's simple syntax of an intent (the SimpleSyntax of older orbit versions, which orbit 12
 * lacks) under its short name: [c] reduces the state of [syntax]'s container.
 */
class g_2<S : Any>(private val syntax: Syntax<S, *>) {
    /** reduce: the container's state becomes [reducer] of the current state. */
    suspend fun c(reducer: (S) -> S) = syntax.reduce { reducer(state) }
}
