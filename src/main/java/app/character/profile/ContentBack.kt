package app.character.profile

/** The character profile's back request (app.ui.content.Dismiss), by the name the feed tab's graph matches. */
typealias ContentBack = app.ui.content.Dismiss
