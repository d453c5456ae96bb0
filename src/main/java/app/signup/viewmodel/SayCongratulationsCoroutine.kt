package app.signup.viewmodel

import app.home4.HomeViewModel
import app.home4.applyProperties
import app.home4.withStep
import id.SayCongratulations
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * After sign-up: shows the congratulations step for the new user's character, nickname, gender
 * and age, then loads the properties, which replace that step with the welcome bonus step.
 * [completion] is the caller's continuation slot; callers pass null.
 */
class SayCongratulationsCoroutine(
    private val action: SayCongratulations,
    private val viewModel: HomeViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { state ->
            state.withStep(
                app.signup2.SayCongratulations(action.character, action.nickname, action.gender, action.age)
            )
        }
        viewModel.applyProperties()
    }
}
