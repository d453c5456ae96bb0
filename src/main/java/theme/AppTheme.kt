package theme

/** The app's theme values, by the name that the level-up dialog reads its text styles from. */
object AppTheme {
    val typography: app.theme.AppTypography get() = app.theme.AppTypography
}
