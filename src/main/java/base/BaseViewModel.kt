package base

/**
 * The screen view model ([app.viewmodel.ScreenViewModel]) under the name the character profile
 * extends.
 */
typealias BaseViewModel = app.viewmodel.ScreenViewModel
