package U

import androidx.compose.runtime.Composer

/** Composer.Companion under its short name: a is Composer.Empty, the marker of an empty slot. */
object k {
    @JvmField
    val a: Any = Composer.Empty
}
