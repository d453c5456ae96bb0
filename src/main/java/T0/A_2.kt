package T0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight under its short name; A_2(600) is FontWeight(600). */
typealias A_2 = androidx.compose.ui.text.font.FontWeight

/**
 * FontWeight.Companion's weights under their short names, as decompiled Kotlin reads them (callers
 * import T0.c, T0.k_2): k_2 Bold (as the theme's fonts pair it with its font id); c, the third kept
 * field before Normal, is read as W300 (a guess: R8 kept fields in declaration order, W100 first).
 */
val FontWeight.Companion.c: FontWeight get() = FontWeight.W300

/** FontWeight.Bold. */
val FontWeight.Companion.k_2: FontWeight get() = FontWeight.Bold

/** The weight of a button's word on a gradient (app.chat.ui.PlaceholderContent): read as Medium. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Medium
