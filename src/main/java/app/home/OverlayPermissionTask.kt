package app.home

import app.intent.IntentScope
import kotlin.coroutines.Continuation

/**
 * The alarm preview's first intent once the overlay permission is granted (SignUpLambda kind 2):
 * the notice that the permission was denied closes. [arity] and [completion] are the compiled
 * lambda's slots; callers pass 2 and null.
 */
class OverlayPermissionTask(
    private val arity: Int,
    private val completion: Continuation<Unit>?,
) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        scope.reduce { state.copy(isPermissionDeniedNoticeBottomSheetVisible = false) }
    }
}
