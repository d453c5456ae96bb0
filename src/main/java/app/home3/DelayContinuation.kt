/*
 * Agrees to updated terms through meUseCase in viewModelScope; on success it marks the state
 * finished, sends a LoadingFinished event, then waits, and on failure nothing is done.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import events.HomeScreenEvent
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.delay

fun HomeViewModel.load() {
        viewModelScope.launch {
            val result = meUseCase.agreeToUpdatedTerms()

            if (result.isSuccess) {
                val completion = (result as ServiceResult.Success<Completion>).data

                setSuccess(HomeScreenEvent.LoadingFinished)
                sendEvent(HomeScreenEvent.LoadingFinished)

                // Suspends 1500 ms after both notifications; cancelling viewModelScope ends the
                // wait early.
                delay(Duration.ofMillis(1500L))
            }
        }
    }
