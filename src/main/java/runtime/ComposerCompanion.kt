package runtime

import androidx.compose.runtime.Composer

/** The Composer's companion members, as decompiled code reads them. */
object ComposerCompanion {
    /** The value of a slot that holds nothing yet (Composer.Empty). */
    @JvmField
    val empty: Any = Composer.Empty
}
