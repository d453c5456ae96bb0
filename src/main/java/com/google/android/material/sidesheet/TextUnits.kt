package com.google.android.material.sidesheet

/**
 * Sizes in sp, packed in longs as Compose keeps a TextUnit (the sp unit in bit 32, the value's float
 * bits below), for the Java styles that name this class.
 */
object TextUnits {
    @JvmStatic
    fun sp(value: Double): Long = sp(value.toFloat())

    @JvmStatic
    fun sp(value: Int): Long = sp(value.toFloat())

    private fun sp(value: Float): Long = 0x100000000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}
