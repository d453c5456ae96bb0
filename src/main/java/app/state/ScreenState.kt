package app.state

/** What the my-profile screen shows, as its view model's stateFlow holds it. */
typealias ScreenState = app.home.HomeUiState
