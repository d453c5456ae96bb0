package config

import android.content.Context
import configstore.ConfigStoreFactory

/**
 * Builds the [ConfigStoreFactory.Config] of a config store; [prepare] fills the defaults (the
 * app's default preferences file, private to the app) before [build].
 */
class ConfigBuilder(private val context: Context) {
    private var name: String? = null
    private var mode: Int = Context.MODE_PRIVATE

    fun prepare() {
        if (name == null) {
            name = context.packageName + "_preferences"
        }
        mode = Context.MODE_PRIVATE
    }

    fun build(): ConfigStoreFactory.Config =
        ConfigStoreFactory.Config(checkNotNull(name) { "prepare() was not called" }, mode)
}
