package R

/** Material3's colour factory, by R8's names, as decompiled Java calls it. */
object T_2 {
    /** A colour set of [color], [tint] and [accent] (packed); [defaultMask] names the defaults its caller left. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(color: Long, tint: Long, accent: Long, defaultMask: Int): Q_2 = Q_2(color, tint, accent)
}
