package androidx.compose.runtime

/**
 * Public twin of the runtime's internal updateChangedFlags, for the hand-expanded composable lambdas
 * that pass their changed flags on to the next call: a "same" bit becomes "different" as the runtime does it.
 */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and -0x36db6db7) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
