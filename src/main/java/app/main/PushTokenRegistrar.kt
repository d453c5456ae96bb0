/*
 * Fetches the push token and, on success, registers it from a coroutine in the view model's scope.
 * On any non-success result nothing happens.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.auth2.FcmTokenProvider
import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.launch

class PushTokenRegistrar(
    private val activity: MainActivity
) {
    suspend fun run() {
        // 푸시 토큰 등록
        val result = activity.pushTokenManager.getToken()
        if (result.isSuccess()) {
            // The success payload is cast to String, so a payload of another type throws
            // ClassCastException.
            val token = (result as ServiceResult.Success<*>).data as String
            with(activity.viewModel) {
                // viewModelScope lets registration continue after run() returns and across
                // activity recreation.
                viewModelScope.launch {
                    RegisterPushTokenCoroutine(this@with, token).run()
                }
            }
        }
    }
}
