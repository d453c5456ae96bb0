package theme

/**
 * The palette's colours ([ui.colors.ComposePalette]), under the name these screens import for its
 * accent shades.
 */
typealias AccentPalette = ui.colors.ComposePalette
