package colors

/** Conversions of packed colour values, as app.theme.StatusBarStyler names them. */
typealias ColorConverter = graphics.ColorConverter
