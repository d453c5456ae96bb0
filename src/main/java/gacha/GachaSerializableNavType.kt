/*
 * Navigation argument types for GachaResult and MisaTraOption. Values put into a Bundle are stored
 * with Java serialization, while values parsed from a string are decoded as JSON with
 * kotlinx.serialization.
 */
package gacha

import android.os.Build
import android.os.Bundle
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

internal class GachaSerializableNavType(
    type: Class<GachaResult>,
) : NavType.SerializableType<GachaResult>(type) {

    override fun get(bundle: Bundle, key: String): GachaResult? {
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a safe cast, so a value of another type gives null instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, GachaResult::class.java)
        }
        return bundle.getSerializable(key) as? GachaResult
    }

    override fun parseValue(value: String): GachaResult {
        // Uses the default Json configuration, so malformed input or unknown keys throw rather
        // than returning null.
        return Json.decodeFromString(GachaResult.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: GachaResult) {
        bundle.putSerializable(key, value)
    }
}

/**
 * Same Bundle handling as above, for MisaTraOption.
 */
internal class MisaTraOptionSerializableNavType(
    type: Class<MisaTraOption>,
) : NavType.SerializableType<MisaTraOption>(type) {

    override fun get(bundle: Bundle, key: String): MisaTraOption? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, MisaTraOption::class.java)
        }
        return bundle.getSerializable(key) as? MisaTraOption
    }

    override fun parseValue(value: String): MisaTraOption {
        return Json.decodeFromString(MisaTraOption.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: MisaTraOption) {
        bundle.putSerializable(key, value)
    }
}
