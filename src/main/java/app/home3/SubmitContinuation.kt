/*
 * Sends the user's marketing consent choice through meUseCase in viewModelScope and reports the
 * outcome. Agreeing first dispatches an analytics click event tagged as an old user. Success then
 * emits ConsentSubmitSuccess with the choice and message, and failure goes to handleFailure.
 */
package app.home3

import app.analytics.event.ClickMarketingConsentAgreeEvent
import app.analytics.event.UserType
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import events.MarketingConsentEvent
import kotlinx.coroutines.launch
import app.analytics2.TrackingManager

fun HomeViewModel.submit(agree: Boolean) {
        viewModelScope.launch {
            if (agree) {
                // Dispatched before the update, so the click is tracked even if the update then
                // fails; declining tracks nothing.
                TrackingManager.dispatchEvent(
                    ClickMarketingConsentAgreeEvent(
                        UserType.OldUser
                    ),
                    null
                )
            }
            val result =
                meUseCase.updateMarketingConsent(
                    enabled = agree
                )

            if (result.isSuccess) {
                val completion = (result as ServiceResult.Success<Completion>).data

                sendEvent(
                    MarketingConsentEvent.ConsentSubmitSuccess(
                        isAgreed = agree,
                        message = completion.message ?: ""
                    )
                )
            }

            if (result is ServiceResult.Failure) {
                handleFailure(result)
            }
        }
    }
