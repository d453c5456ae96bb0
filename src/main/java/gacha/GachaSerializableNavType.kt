package gacha

import android.os.Build
import android.os.Bundle
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import l3.X_2

internal class GachaSerializableNavType(
    type: Class<GachaResult>,
) : X_2<GachaResult>(type) {

    override fun h_4(bundle: Bundle, key: String): GachaResult? {
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a safe cast, giving null for a missing key or a different type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, GachaResult::class.java)
        }
        return bundle.getSerializable(key) as? GachaResult
    }

    override fun i_4(value: String): GachaResult {
        return vf.b_2.d.a(value, GachaResult.serializer())
    }

    override fun j(bundle: Bundle, key: String, value: GachaResult) {
        // Stored as Serializable so the getSerializable calls above can read it back.
        bundle.putSerializable(key, value)
    }
}

/**
 * Same Bundle handling as above, for MisaTraOption.
 */
internal class MisaTraOptionSerializableNavType(
    type: Class<MisaTraOption>,
) : X_2<MisaTraOption>(type) {

    override fun h_4(bundle: Bundle, key: String): MisaTraOption? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, MisaTraOption::class.java)
        }
        return bundle.getSerializable(key) as? MisaTraOption
    }

    override fun i_4(value: String): MisaTraOption {
        return vf.b_2.d.a(value, MisaTraOption.serializer())
    }

    override fun j(bundle: Bundle, key: String, value: MisaTraOption) {
        bundle.putSerializable(key, value)
    }
}
