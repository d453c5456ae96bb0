package app.home4

import app.analytics2.TrackingManager
import app.analytics.event.ClickMarketingConsentAgreeEvent
import app.analytics.event.UserType
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import id.EmailMarketingDone

// Completes the sign-up; new users are tracked and get the e-mail marketing step.
suspend fun HomeViewModel.completeSignUp(isNewUser: Boolean) {

    if (isNewUser) {
        val userType = UserType.NewUser
        val clickMarketingConsentAgreeEvent = ClickMarketingConsentAgreeEvent(userType)

        // The consent event is sent before signUp, so it is tracked even when sign-up fails.
        TrackingManager.dispatchEvent(clickMarketingConsentAgreeEvent, null)
    }

    val observeCompletion = this.meUseCase.updateMarketingConsent(isNewUser)

    if (observeCompletion.isSuccess) {
        val userId = (observeCompletion as ServiceResult.Success).data.message
        if (isNewUser) {
            // A null message becomes an empty user id.
            val userWrapper = EmailMarketingDone(userId ?: "")
            this.setSuccess(userWrapper)
        } else {
            // Existing users skip the marketing step and go straight to the tutorials.
            this.showSignUpTutorials()
        }
    }

    if (observeCompletion is ServiceResult.Failure) {
        this.setError(observeCompletion)
    }
}

/**
 * The end of sign-up as the body of a launched coroutine: completeSignUp with the marketing
 * consent answer [agreed]. [completion] is the caller's continuation slot; callers pass null.
 */
class SignUpCompletionCoroutine(
    private val agreed: Boolean,
    private val viewModel: HomeViewModel,
    private val completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.completeSignUp(agreed)
    }
}
