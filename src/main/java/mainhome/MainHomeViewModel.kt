package mainhome

/**
 * The home screen's view model, as the view model factory names it: the home tabs, notices,
 * daily bonus and popups of [app.home3.HomeViewModel].
 */
typealias MainHomeViewModel = app.home3.HomeViewModel
