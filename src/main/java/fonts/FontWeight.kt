package fonts

/**
 * FontWeight.Companion's weights under the short names that decompiled code reads. T0's aliases read
 * k_2 as Bold; j, the field kept before it, is SemiBold (the declaration order: Medium, SemiBold, Bold).
 */
object FontWeight {
    val j: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}
