package app.theme

/**
 * The app's text styles, as built once by Typography2.
 */
val Typography: LkTypography
    get() = Typography2.typography
