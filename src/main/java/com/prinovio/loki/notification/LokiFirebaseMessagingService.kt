package com.prinovio.loki.notification

import app.main.ApplicationComponent
import app.main.notificationHost
import app.notification.NotificationHost
import app.notification.NotificationPoster
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prinovio.loki.LokiApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking

/**
 * Receives the app's pushes. Each data message is posted as a notification (unless its chat room
 * is open); a new push token is handed to the main activity through [pendingMessages], which
 * registers it with the server.
 */
class LokiFirebaseMessagingService : FirebaseMessagingService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The app's notification host, shared with the chat room that marks itself open there. */
    private val host: NotificationHost by lazy {
        val component = (application as LokiApplication).generatedComponent() as ApplicationComponent
        component.notificationHost.get() as NotificationHost
    }

    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking {
            NotificationPoster(message, host, this@LokiFirebaseMessagingService).invoke()
        }
    }

    override fun onNewToken(token: String) {
        tokens.tryEmit(token)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        // The latest token is kept until the activity collects it, even if it starts later.
        private val tokens = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** New push tokens, for the main activity to register. */
        @JvmStatic
        val pendingMessages: SharedFlow<String> = tokens
    }
}
