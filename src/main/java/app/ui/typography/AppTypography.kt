package app.ui.typography

/**
 * The app's text styles ([app.theme.AppTypography]), under the name these screens import.
 */
typealias AppTypography = app.theme.AppTypography
