package typography

/**
 * The app's typefaces ([app.theme.AppFontFamilies]), under the name these screens import.
 */
typealias AppFonts = app.theme.AppFontFamilies
