package app.settings

/**
 * The rows with an on/off switch, as the settings sections list them.
 */
typealias SettingsToggle = ToggleItem
