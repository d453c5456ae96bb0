/*
 * Loads the invitation code from the repository into the view model's UI state, bracketing the
 * request with Loading and Finished events.
 */
package invitation

import app.events.InvitationEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

internal suspend fun InvitationViewModel.loadInvitationCode() {
    sendEvent(InvitationEvent.Loading)
    val response = invitationRepository.getInvitationCode()
    when {
        response.isSuccess -> {
            val result = (response as ServiceResult.Success).dataValue
            uiState.update {
                // A null code becomes an empty string and the coin count is shown as text.
                it.copy(
                    inviteCode = result.code ?: "",
                    stringToCopy = result.inviteRule,
                    rewardGems = result.coinCount.toString(),
                    invitationRules = result.inviteMessage,
                )
            }
            sendEvent(InvitationEvent.Finished)
        }
    }

    // On failure, only the Finished event is sent, and the UI state keeps its previous values.
    if (response is ServiceResult.Failure) {
        sendEvent(InvitationEvent.Finished)
    }
}
