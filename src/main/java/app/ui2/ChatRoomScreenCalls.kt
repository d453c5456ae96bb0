package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHostViewModel

/**
 * The composables of ChatRoomScreenKt.kt under the file's class name, with an explicit composer,
 * as the decompiled restart lambdas call them (ChatRoomContentLambda).
 */
object ChatRoomScreenKt {
    /** [ChatRoomSheet] with the composer and changed flags that its restart lambda hands on. */
    @Suppress("UNUSED_PARAMETER")
    fun ChatRoomSheet(
        chatRoomId: String,
        chatId: String,
        position: Int,
        onSuccess: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        chatViewModel: ChatHostViewModel,
        composer: Composer,
        changed: Int,
    ) = U.callComposable(composer) {
        app.ui2.ChatRoomSheet(chatRoomId, chatId, position, onSuccess, onDismissRequest, modifier, chatViewModel)
    }
}
