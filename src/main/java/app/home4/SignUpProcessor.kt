/*
 * Runs sign-up. It rejects duplicate submissions, builds SignUpInfo from the event, and sends it
 * with the stored login token. On success it clears that token, records the new user id locally
 * and in analytics, saves the session, and opens the invitation-buttons page. Action state is
 * Loading during the call and LikeEvent after a successful sign-up. A failed sign-up also clears
 * the token and reports the failure.
 */
package app.home4

import id.SignUp
import app.analytics.event.SignUpComplete
import app.analytics2.TrackingManager
import app.events.LikeEvent
import app.events.Loading
import app.signup2.GenderedSignUpState
import app.signup2.InvitationButtonsState
import app.signup2.PresetSelected
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.temporal.ChronoField
import app.events.DefaultState

internal suspend fun SignUpProcessor(scope: CoroutineScope, viewModel: HomeViewModel, signUpEvent: SignUp) {
// Ignore the request when sign-up has already moved on or another request is running
if (viewModel.uiState.value.step is GenderedSignUpState) return
// Loading is set right after this check, so a repeated tap returns here while the first request is
// still running.
if (viewModel.uiState.value.actionState == Loading) return
viewModel.setState(Loading)
val authToken = viewModel.appPreference.loginAuthToken
if (authToken == null) {
viewModel.setFailure(ServiceResult.Failure(ServiceError.NoAuthTokenExists))
return
}
// The profile id stays null unless the user picked a preset image, in which case the block below
// fills it in.
var result = SignUpInfo(
signUpEvent.nickname,
signUpEvent.gender,
signUpEvent.age,
emptyList(),
signUpEvent.inviteCode,
null,
null,
)
val selection = signUpEvent.profileImageSelection
if (selection is PresetSelected) {
result = SignUpInfo(
signUpEvent.nickname,
signUpEvent.gender,
signUpEvent.age,
emptyList(),
signUpEvent.inviteCode,
selection.selectedProfileId,
null,
)
}
val signUpResult = viewModel.signUpUseCase.signUp(authToken, result)
if (!signUpResult.isSuccess) {
} else {
val data = (signUpResult as ServiceResult.Success).data
// The login token is cleared once sign-up has used it, here on success and below on failure.
viewModel.appPreference.loginAuthToken = null
viewModel.userId = data.userId
viewModel.meUseCase.saveUserId(data.userId)
TrackingManager.setUserId(data.userId)
val now = LocalDate.now()
val year = now.year
// ALIGNED_WEEK_OF_YEAR counts 7-day blocks from January 1, so January 8 falls in week 2.
val week = now.get(ChronoField.ALIGNED_WEEK_OF_YEAR)
val character = signUpEvent.character
TrackingManager.dispatchEvent(
SignUpComplete(
year = year,
weekOfYear = week,
characterName = character.character.name,
characterId = character.character.id
),
null
)
val sessionResult = viewModel.sessionUseCase.saveSession(Session(token = data.token))
if (!sessionResult.isSuccess) {
} else {
viewModel.uploadPushToken()
viewModel.setCurrentPage(
screen = InvitationButtonsState(
character = signUpEvent.character,
nickname = signUpEvent.nickname,
gender = signUpEvent.gender,
age = signUpEvent.age,
),
)
}
viewModel.setState(LikeEvent)
}
if (signUpResult is ServiceResult.Failure) {
viewModel.appPreference.loginAuthToken = null
viewModel.setFailure(signUpResult)
}
}
