package analytics

import android.os.Bundle
import app.analytics.events.ParameterData

/**
 * Puts each parameter into the bundle under its key, with the bundle type of its value; values of
 * other types go in as their text, and null values are left out.
 */
internal fun Iterable<ParameterData>.toBundle(bundle: Bundle = Bundle()): Bundle {
    for (parameter in this) {
        when (val value = parameter.value) {
            null -> Unit
            is String -> bundle.putString(parameter.key, value)
            is Int -> bundle.putLong(parameter.key, value.toLong())
            is Long -> bundle.putLong(parameter.key, value)
            is Short -> bundle.putLong(parameter.key, value.toLong())
            is Byte -> bundle.putLong(parameter.key, value.toLong())
            is Double -> bundle.putDouble(parameter.key, value)
            is Float -> bundle.putDouble(parameter.key, value.toDouble())
            is Boolean -> bundle.putString(parameter.key, if (value) "true" else "false")
            is Enum<*> -> bundle.putString(parameter.key, value.name.lowercase())
            else -> bundle.putString(parameter.key, value.toString())
        }
    }
    return bundle
}
