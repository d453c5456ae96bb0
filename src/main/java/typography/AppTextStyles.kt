package typography

/** The app's text styles ([app.theme.AppTypography]), under the name the nickname field imports. */
typealias AppTextStyles = app.theme.AppTypography
