package theme

/**
 * The app's typefaces ([app.theme.AppFontFamilies]), under the names these screens import.
 */
typealias AppFonts = app.theme.AppFontFamilies

/** Same as [AppFonts]. */
typealias Fonts = app.theme.AppFontFamilies
