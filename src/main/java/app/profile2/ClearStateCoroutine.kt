/*
 * Passes clearStateReducer's result to c on the given scope.
 */
package app.profile2

import Vf.g_2

internal suspend fun clearStateCoroutine(scope: g_2<State>) {
    scope.c(clearStateReducer())
}
