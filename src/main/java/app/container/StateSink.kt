package app.container

/**
 * What the saved posts' reducers (app.content.runAction) run on: one intent's handle on the
 * screen's state.
 */
typealias StateSink = StateScope

