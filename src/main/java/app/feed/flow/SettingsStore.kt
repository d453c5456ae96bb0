/*
 * Holds the preferences DataStore and, on construction, passes IconResources a kind-0
 * DependencyFactory, which builds a config store when invoked.
 */
package app.feed.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import icons.IconResources

class SettingsStore(context: Context, val store: DataStore<Preferences>) {
    init {
        IconResources.memoize(DependencyFactory(context, 0))
    }
}
