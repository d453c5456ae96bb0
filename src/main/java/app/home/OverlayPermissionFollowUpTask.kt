package app.home

import app.intent.IntentScope
import kotlin.coroutines.Continuation

/**
 * The alarm preview's second intent once the overlay permission is granted (SignUpLambda kind 2):
 * the preview sheet, which the permission held back, opens. [arity] and [completion] are the
 * compiled lambda's slots; callers pass 2 and null.
 */
class OverlayPermissionFollowUpTask(
    private val arity: Int,
    private val completion: Continuation<Unit>?,
) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        scope.reduce { state.copy(isAlarmPreviewBottomSheetVisible = true) }
    }
}
