package app.util

import androidx.compose.runtime.Composer

/*
 * The checks that decompiled composable lambdas end with, for a Composer and untyped receivers
 * (app/util/InternalHelpers.kt holds the ones for ComposerImpl and typed receivers).
 */

/** Closes the group [key] of a `when` that matched no branch and returns the error to throw. */
fun noWhenBranch(key: Int, composer: Composer, flag: Boolean): NoWhenBranchMatchedException {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

/** Checks that a composable lambda's two receivers were handed in. */
fun requireNonNullArgs(number: Number, first: Any?, firstName: String, second: Any?, secondName: String) {
    number.toInt()
    requireNotNull(first) { firstName }
    requireNotNull(second) { secondName }
}
