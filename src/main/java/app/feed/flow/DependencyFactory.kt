/*
 * Builds one dependency, chosen by kind, each time it is invoked as a no-argument function, and
 * returns it as Any, so callers must cast. Kinds 0 and 2 create a config store from a prepared
 * ConfigBuilder, 1 gives the preferences DataStore file, 3 and 4 give the cache directory, and any
 * other kind gives the FirebaseAnalytics instance.
 */
package app.feed.flow

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import bitmaps.BitmapDefaults
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import config.ConfigBuilder
import configstore.ConfigStoreFactory

class DependencyFactory(val context: Context, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val builder = ConfigBuilder(context); builder.prepare()
                ConfigStoreFactory.create(context, builder.build())
            }
            1 -> context.preferencesDataStoreFile("preferences.pb")
            2 -> {
                val defaults = SettingUseCaseImpl.DEFAULT_FLAGS
                val builder = ConfigBuilder(context); builder.prepare()
                ConfigStoreFactory.create(context, builder.build())
            }
            3, 4 -> {
                val config = BitmapDefaults.config
                val dir = context.cacheDir
                if (dir == null) {
                    throw IllegalStateException("cacheDir == null")
                }
                // The result of mkdirs() is ignored, so a directory that already exists is
                // returned unchanged; a null cacheDir has already failed above with
                // IllegalStateException.
                dir.mkdirs()
                dir
            }
            else -> FirebaseAnalytics.getInstance(context)
        }
    }
}
