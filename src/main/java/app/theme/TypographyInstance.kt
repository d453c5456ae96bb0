package app.theme

/**
 * The app's text styles, as AppTypography builds them (the styles Typography2 lists).
 */
val Typography: LkTypography
    get() = AppTypography.typography
