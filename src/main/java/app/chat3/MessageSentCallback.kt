package app.chat3

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.core.ServiceResult

/**
 * Told the result of a sent message; a failure is only logged, as the failed chat stays in the
 * list with its failure state.
 */
class MessageSentCallback : (ServiceResult<Chat>) -> Unit {
    override fun invoke(result: ServiceResult<Chat>) {
        if (result is ServiceResult.Failure) {
            FirebaseCrashlytics.getInstance().log("sendChat failed: ${result.error}")
        }
    }
}
