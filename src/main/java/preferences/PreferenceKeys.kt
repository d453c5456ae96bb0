package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Keys of the values the app keeps in its preferences data store.
 */
object PreferenceKeys {
    /** The stored int that the preference flows read; a missing value reads as 0. */
    val intKey: Preferences.Key<Int> = intPreferencesKey("intKey")
}
