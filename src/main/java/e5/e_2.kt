package e5

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's preference holders: each property delegated to one of the *Pref functions is
 * kept in this class's own SharedPreferences file, under the property's name.
 */
open class e_2(context: Context) {
    /** The file is named after the subclass, e.g. AppPreference. */
    protected val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)

    /** A String that may be absent; writing null removes it. */
    protected fun nullableStringPref(defaultValue: String? = null, key: String? = null): ReadWriteProperty<Any, String?> =
        object : ReadWriteProperty<Any, String?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): String? =
                preferences.getString(key ?: property.name, defaultValue)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
                val editor = preferences.edit()
                if (value == null) editor.remove(key ?: property.name) else editor.putString(key ?: property.name, value)
                editor.apply()
            }
        }

    protected fun stringPref(defaultValue: String = "", key: String? = null): ReadWriteProperty<Any, String> =
        object : ReadWriteProperty<Any, String> {
            override fun getValue(thisRef: Any, property: KProperty<*>): String =
                preferences.getString(key ?: property.name, defaultValue) ?: defaultValue

            override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
                preferences.edit().putString(key ?: property.name, value).apply()
            }
        }

    protected fun booleanPref(defaultValue: Boolean = false, key: String? = null): ReadWriteProperty<Any, Boolean> =
        object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
                preferences.getBoolean(key ?: property.name, defaultValue)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                preferences.edit().putBoolean(key ?: property.name, value).apply()
            }
        }
}
