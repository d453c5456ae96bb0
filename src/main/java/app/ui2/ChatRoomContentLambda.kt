/*
 * Keeps every argument of ChatRoomScreenKt.ChatRoomSheet and, each time it is invoked, casts the
 * first argument to U.l_2 and calls ChatRoomSheet again with the same values. The changedArg
 * parameter is ignored.
 */
package app.ui2

import app.chat3.ChatHostViewModel

/**
 * Recomposition lambda that calls the chat room sheet again with the captured arguments.
 */
class ChatRoomContentLambda(
    private val chatRoomId: String,
    private val chatId: String,
    private val pageCount: Int,
    private val onSuccess: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val modifier: g0.r_2,
    private val state: ChatHostViewModel,
    private val flags: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as U.l_2
        // Bit 1 is always set on the captured flags before they go to U.d_2.e0, so the call gets
        // that result instead of the raw flags.
        val updated = U.d_2.e0(flags or 1)
        ChatRoomScreenKt.ChatRoomSheet(
            chatRoomId,
            chatId,
            pageCount,
            onSuccess,
            onDismissRequest,
            modifier,
            state,
            composer,
            updated,
        )
        return Unit
    }
}
