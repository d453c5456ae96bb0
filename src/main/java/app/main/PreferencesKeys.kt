package app.main

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Keys of the app's preferences data store. */
object PreferencesKeys {

    /** A true/false entry under [name]. */
    fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
}
