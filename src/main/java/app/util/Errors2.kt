package app.util

import androidx.compose.runtime.Composer

/** The errors that decompiled composables throw. */
object Errors2 {
    /**
     * A `when` over a closed set met a value outside it (group [key] of the composition): the
     * exception that Kotlin throws there.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun noBranchMatched(key: Int, composer: Composer, inGroup: Boolean): Throwable = NoWhenBranchMatchedException()
}
