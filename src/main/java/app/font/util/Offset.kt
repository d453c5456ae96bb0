package app.font.util

/**
 * A position as the decompiled Java code reads it: x and y packed in one long, as Compose's Offset
 * packs them (x's float bits high, y's low).
 */
class Offset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun getX(packedValue: Long): Float = java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())

        /** Whether two packed offsets are the same position (Offset.equals of their packed values). */
        @JvmStatic
        fun sameAs(packedValue: Long, other: Long): Boolean = packedValue == other

        @JvmStatic
        fun getY(packedValue: Long): Float = java.lang.Float.intBitsToFloat(packedValue.toInt())

        /** The packed sum of two packed offsets. */
        @JvmStatic
        fun plus(packedValue: Long, other: Long): Long =
            geometry.OffsetPacker.pack(getX(packedValue) + getX(other), getY(packedValue) + getY(other))

        /** The packed difference of two packed offsets. */
        @JvmStatic
        fun minus(packedValue: Long, other: Long): Long =
            geometry.OffsetPacker.pack(getX(packedValue) - getX(other), getY(packedValue) - getY(other))

        /** A packed offset scaled by [factor]. */
        @JvmStatic
        fun times(factor: Float, packedValue: Long): Long =
            geometry.OffsetPacker.pack(getX(packedValue) * factor, getY(packedValue) * factor)
    }
}
