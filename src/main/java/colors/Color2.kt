package colors

import androidx.compose.ui.graphics.Color

/** Compose colours as packed longs (as app.theme.StatusBarStyler holds them): compared, and the default. */
object Color2 {
    /** The colour that stands for none given (Compose's unspecified colour). */
    val defaultColor: Long = Color.Unspecified.value.toLong()

    fun areEqual(a: Long, b: Long): Boolean = a == b
}
