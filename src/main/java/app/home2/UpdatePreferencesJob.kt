/*
 * Each of the three developer items runs its own preference editor inside a DataStore edit, and
 * run suspends until that edit is written. Any other SettingsItem matches no branch, so nothing is
 * written.
 */
package app.home2

import androidx.datastore.preferences.core.edit
import app.settings.DevAnalyticsEventItem
import app.settings.DevResetGemTutorialItem
import app.settings.DevSocketHealthCheckItem
import app.settings.SettingsItem

/**
 * Edits the data store preferences for the chosen developer settings item.
 */
class UpdatePreferencesJob(
    private val event: SettingsItem,
    private val settingsStore: SettingsStore,
) {
    suspend fun run() {
        val dataStore = settingsStore.dataStore
        when (event) {
            is DevSocketHealthCheckItem -> dataStore.edit { app.home2.SocketHealthCheckToggle(2, null).invoke(it, null) }
            is DevAnalyticsEventItem -> dataStore.edit { app.home2.AnalyticsDebugToggle(2, null).invoke(it, null) }
            is DevResetGemTutorialItem -> dataStore.edit { app.home2.ResetGemTutorialFlag(2, null).invoke(it, null) }
        }
    }
}
