package geometry

/** Packs x and y into one long as app.font.util.Offset reads them (x's float bits high, y's low). */
object OffsetPacker {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
