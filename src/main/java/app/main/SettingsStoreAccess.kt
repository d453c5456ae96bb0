package app.main

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.feed.flow.SettingsStore

/** The preferences data store that the settings store reads and writes. */
val SettingsStore.dataStore: DataStore<Preferences>
    get() = store

/**
 * Records that the app has run after its install, so the install is reported once
 * ("was_installed_once").
 */
suspend fun SettingsStore.markInstalledOnce() {
    store.edit { preferences -> preferences[PreferencesKeys.booleanKey("was_installed_once")] = true }
}
