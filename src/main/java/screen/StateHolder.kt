package screen

/** The gacha collection screen's state, under the name that app.membership.ui.ScreenContentAdapter casts to. */
typealias StateHolder = app.state.StateHolder
