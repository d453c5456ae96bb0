package app.main

import app.auth2.FcmTokenProvider
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl

/**
 * What [MainViewModel]'s sessionCleaner does when the loaded profile has no push token (a role of
 * the merged app.messaging.TopicOperationQueue, as a class of its own): the device's token comes
 * from [tokenProvider] and is registered with the server when it comes; a failed fetch registers
 * nothing.
 */
class PushTokenRefresher(
    private val tokenProvider: FcmTokenProvider,
    private val pushTokenUseCase: PushTokenUseCaseImpl,
) {
    suspend fun refresh() {
        val result = tokenProvider.getToken()
        if (result is ServiceResult.Success) {
            pushTokenUseCase.registerPushToken(result.data)
        }
    }
}
