/*
 * Sends each pending push message from the messaging service to the view model's sendPushToken.
 * collectLatest cancels a send that is still running when a newer value arrives.
 */
package app.main

import com.prinovio.loki.MainActivity
import com.prinovio.loki.notification.LokiFirebaseMessagingService
import kotlinx.coroutines.flow.collectLatest

class MessagingCollector(
    private val activity: MainActivity
) {
    suspend fun run() {
        // 푸시 데이터 처리
        LokiFirebaseMessagingService.pendingMessages.collectLatest { activity.viewModel.sendPushToken(it) }
    }
}
