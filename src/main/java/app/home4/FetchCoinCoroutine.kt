/*
 * Verifies the code through referralUseCase and maps the result to Valid with the reward value, or
 * to TutorialsLoaded on failure. It then writes a new InvitationDialogState carrying that result
 * into uiState.
 */
package app.home4

import app.signup2.InvitationDialogState
import app.signup2.Valid
import app.signup2.TutorialsLoaded
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// Looks up the reward for the code and stores it in the invitation dialog, if that dialog is shown.
suspend fun HomeViewModel.fetchCoin(coinName: String) {

    val fetchByString = this.referralUseCase.verifyInviteCode(coinName)

    val tutorialsLoadedWrapper = if (fetchByString.isSuccess) {
        // A success with no data or no value yields Valid with 0.
        Valid(coinName, (fetchByString as ServiceResult.Success).data?.value ?: 0)
    } else {
        TutorialsLoaded
    }

    // currentPage is read after the suspended call; if it is not an invitation dialog by then, the
    // result is dropped.
    val currentPageAsInvitation = this.currentPage as? InvitationDialogState
    if (currentPageAsInvitation != null) {
        val invitationDialogState = InvitationDialogState(
            character = currentPageAsInvitation.character,
            nickname = currentPageAsInvitation.nickname,
            gender = currentPageAsInvitation.gender,
            age = currentPageAsInvitation.age,
            inviteCode = currentPageAsInvitation.inviteCode,
            state = tutorialsLoadedWrapper
        )

        this.uiState.update { currentState ->
            currentState.withStep(invitationDialogState)
        }
    }
}
