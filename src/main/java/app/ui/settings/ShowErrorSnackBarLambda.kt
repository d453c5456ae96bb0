/*
 * Suspending handler for a successful delete: it formats a string resource with the deleted item
 * count and sends the message wrapped in a SnackBarEvent inside a DismissWithSnackBar action.
 */
package app.ui.settings

import android.content.Context
import app.event2.SnackBarEvent
import app.navigation.NavResultHandler
import app.result.DeleteSuccess
import kotlin.coroutines.Continuation

internal class ShowErrorSnackBarLambda(
    private val onShowSnackBar: NavResultHandler,
    private val context: Context,
) : suspend (DeleteSuccess) -> Unit {
    constructor(onShowSnackBar: NavResultHandler, context: Context, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(onShowSnackBar, context)


    override suspend fun invoke(input: DeleteSuccess) {
        // The deleted item count is passed as the format argument of the resource string.
        val message: String = this.context.getString(2131952205, input.deletedItemCount)
        val event: SnackBarEvent = SnackBarEvent(message)
        this.onShowSnackBar.invoke(DismissWithSnackBar(event))
    }
}
