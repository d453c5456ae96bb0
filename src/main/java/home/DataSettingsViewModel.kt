package home

/** The view model of the settings list: the settings data store, the reward ad wrapper and the sections. */
typealias DataSettingsViewModel = app.home2.SettingsStore
