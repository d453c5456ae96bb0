/*
 * Holds shared notification state for a context: the id of the chat room currently open, a
 * main-thread scope that the host also exposes as its own CoroutineScope, and access to both
 * notification managers.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

class NotificationHost(val context: Context) : CoroutineScope {
    var activeChatRoomId: String? = null
    val scope = MainScope()
    val notificationHelper by lazy { NotificationManagerCompat.from(context) }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /** The system notification manager, for the active notifications and cancelling them. */
    val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
