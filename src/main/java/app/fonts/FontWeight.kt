package app.fonts

/**
 * FontWeight.Companion's weights under the short names that decompiled code reads. T0's aliases read
 * k_2 as Bold; j, the field kept before it, is SemiBold (the declaration order: Medium, SemiBold, Bold).
 * It stands in app.fonts, not in a top-level fonts package: a fonts/ folder in the app's classes would
 * hide the system fonts that Robolectric's native runtime reads from its own fonts/ resource folder.
 */
object FontWeight {
    val j: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}
