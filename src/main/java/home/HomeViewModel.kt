package home

/** The view model of the update notice and theme shown over the home screen. */
typealias HomeViewModel = app.home2.HomeViewModel
