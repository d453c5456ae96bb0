package alarm.action

/** The alarm screen's events (open a scheme, play a TTS clip), by the name the post actions give them. */
typealias NavigationAction = app.ui.navigation.NavigationEvent
