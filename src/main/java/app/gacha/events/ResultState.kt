package app.gacha.events

/** A finished gacha draw; the name the gacha screen's events use for [app.state.ResultState]. */
typealias ResultState = app.state.ResultState
