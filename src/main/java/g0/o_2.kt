package g0

import androidx.compose.ui.Modifier

/** Modifier.Companion under its short name: a is the empty Modifier. */
object o_2 {
    @JvmField
    val a: Modifier = Modifier
}
