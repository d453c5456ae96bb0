/*
 * Checks a requested user id with the server, moving editDetailState's idValidationState to
 * VALIDATING_FROM_SERVER and then to NOT_ALLOWED or VALID_VIA_SERVER, based on the answer's
 * success flag.
 */
package app.profile2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update
import profileui.IdValidationState
import profileui.ProfileEditState

internal suspend fun validateIdCoroutine(viewModel: EditProfileViewModel, request: ProfileEditState) {
    // Set before the call so the screen can show that a check is running; each update copies the
    // rest of the edit state unchanged.
    viewModel.editDetailState.update { it.copy(idValidationState = IdValidationState.VALIDATING_FROM_SERVER) }
    val result = viewModel.meUseCase.isUserIdAvailable(request.id ?: "")
    if (result.isSuccess()) {
        val available = (result as ServiceResult.Success).data.success
        // A false success flag means the server refused this id.
        if (!available) {
            viewModel.editDetailState.update { it.copy(idValidationState = IdValidationState.NOT_ALLOWED) }
        } else {
            viewModel.editDetailState.update { it.copy(idValidationState = IdValidationState.VALID_VIA_SERVER) }
        }
    } else {
        // The server gave no answer, so the id is left unchecked rather than taken.
        viewModel.editDetailState.update { it.copy(idValidationState = IdValidationState.NONE) }
    }
}
