package n0

import androidx.compose.ui.graphics.Color

/*
 * Color.Companion's colors under their short names (those of x_2), as decompiled Kotlin reads
 * them on Color itself: Color.b Black, Color.e White, Color.i Transparent. (Beside x_2.kt, whose
 * facade name would clash with X_2.kt's.)
 */

val Color.Companion.b: Color get() = Color.Black

val Color.Companion.e: Color get() = Color.White

val Color.Companion.i: Color get() = Color.Transparent
