package configstore

import android.content.Context
import android.content.SharedPreferences

/** Opens a config store: the shared-preferences file that a [Config] names, in the config's mode. */
object ConfigStoreFactory {

    /** The file name and open mode of a config store, as [config.ConfigBuilder] builds them. */
    class Config(val name: String, val mode: Int)

    @JvmStatic
    fun create(context: Context, config: Config): SharedPreferences =
        context.getSharedPreferences(config.name, config.mode)
}
