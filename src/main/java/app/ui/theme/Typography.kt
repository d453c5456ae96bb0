package app.ui.theme

/** The app's text styles ([app.theme.AppTypography]), under the name the membership screen imports. */
typealias Typography = app.theme.AppTypography
