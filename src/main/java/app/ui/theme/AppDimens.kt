package app.ui.theme

/** Spacing of the app's screens ([app.ui.style.Dimens]), under the name these screens import. */
typealias AppDimens = app.ui.style.Dimens
