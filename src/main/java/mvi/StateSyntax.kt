package mvi

/** orbit-mvi's intent syntax (state, reduce, postSideEffect) under the name the reducers import. */
typealias StateSyntax<S, SE> = org.orbitmvi.orbit.syntax.Syntax<S, SE>
