package app.settings

/**
 * The user's choice for voice clips: [language] is the language's English name ("English",
 * "Japanese"), which picks the locale of a bundled clip (app.product.ui.loadLocaleTts).
 */
data class TtsSettings(val language: String)
