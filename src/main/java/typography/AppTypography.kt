package typography

/**
 * The app's text styles ([app.theme.AppTypography]), under the name these screens import.
 */
typealias AppTypography = app.theme.AppTypography

/** The app's text styles, as a value. */
val appTypography: app.theme.AppTypography
    get() = app.theme.AppTypography
