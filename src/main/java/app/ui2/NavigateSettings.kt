package app.ui2

/** Navigation request that a screen hands to its graph's handler: open the settings screen. */
data object NavigateSettings
