package theme

/**
 * Spacing of the app's screens ([app.ui.style.Dimens]), under the name these screens import.
 */
typealias Dimens = app.ui.style.Dimens
