package app.theme

/**
 * The app's typefaces ([AppFontFamilies]), under the name these screens import.
 */
typealias Fonts = AppFontFamilies
