package app.container

/** The context that a reducer reads the state from, under the name that app.content.ActionLambda casts it to. */
typealias StateHolder = StateContext
