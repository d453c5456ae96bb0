package app.settings

/**
 * A titled section of the settings screen; type is the kind of rows it holds (1 for toggles).
 */
abstract class SettingsSection(
    val titleRes: Int,
    val type: Int,
)
