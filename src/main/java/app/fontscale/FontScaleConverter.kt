/*
 * Maps font sizes between sp and dp through two paired tables. Each conversion is handed to
 * Interpolation, with the tables' roles swapped according to direction. Equality, hashing and the
 * text form all follow the arrays' contents.
 */
package app.fontscale

import app.shared.Interpolation
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaler

internal class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FontScaler {
    init {
        // The tables must pair one to one: sizes 3 and 4, or two empty arrays, throw
        // IllegalArgumentException.
        if (fromSpValues.size != toDpValues.size ||
            fromSpValues.size == 0
        ) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float): Float =
        Interpolation.interpolate(
            v = dp,
            xs = toDpValues,
            ys = fromSpValues,
        )

    override fun convertSpToDp(sp: Float): Float =
        Interpolation.interpolate(
            v = sp,
            xs = fromSpValues,
            ys = toDpValues,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) return false

        if (other !is FontScaleConverter) return false

        val that = other as FontScaleConverter

        return this.fromSpValues.contentEquals(that.fromSpValues) &&
            this.toDpValues.contentEquals(that.toDpValues)
    }

    override fun hashCode(): Int {
        // Content-based like equals, so converters built from equal arrays share a hash.
        var result = java.util.Arrays.hashCode(this.fromSpValues)
        return 31 * result + java.util.Arrays.hashCode(toDpValues)
    }

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${
            java.util.Arrays.toString(
                fromSpValues,
            )
        }, toDpValues=${java.util.Arrays.toString(toDpValues)}}"
}
