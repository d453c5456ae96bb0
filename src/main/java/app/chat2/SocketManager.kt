/*
 * Keeps one OkHttp WebSocket to the chat server and tracks its life in state. Login-state changes
 * and network status are collected in init and passed to SocketStateCollector with this manager.
 * The connect method opens a socket from request. The listener callbacks record the socket,
 * subscribe to the user channel on open and clear the socket on failure. Incoming text goes to
 * ChatSocketHandler, and open or failure launches a status handler on that handler's scope.
 */
package app.chat2

import android.app.Application
import android.util.Log
import app.activitycallbacks.ActivityLifecycleLogger
import app.network.connectivity.NetworkStatusMonitor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prinovio.loki.domain.account.repository.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Random
import java.util.concurrent.TimeUnit

class SocketManager(
    val sessionRepository: SessionRepository,
    val handler: ChatSocketHandler,
    val client: Request.Builder,
    networkMonitor: NetworkStatusMonitor
) : WebSocketListener(), Application.ActivityLifecycleCallbacks by ActivityLifecycleLogger() {

    /**
     * Assigned only in onOpen and cleared on failure or disconnect, so it stays null while the
     * handshake runs.
     */
    var webSocket: WebSocket? = null
    /**
     * Must be set from outside, or connect does nothing.
     */
    var request: Request? = null

    var state = SocketState.INITIALIZE

    /**
     * With a 10-second ping, OkHttp fails the socket through onFailure with a timeout when a pong
     * does not return.
     */
    val config = OkHttpClient()
        .newBuilder()
        .apply { pingInterval(10L, TimeUnit.SECONDS) }
        .let(OkHttpClient.Builder::build)

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Starts at false, and the collector in init keeps it subscribed while scope runs, so the
     * 5-second stop delay does not apply.
     */
    val stateFlow = networkMonitor.networkStatus
        .map { it }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    init {
        scope.launch {
            // Any error is retried, and this block runs before each resubscribe.
            sessionRepository.observeLoginState()
                .retry(Long.MAX_VALUE) { error ->
                    if (state == SocketState.CONNECTED) {
                        disconnect()
                        state = SocketState.DISCONNECTED
                        webSocket = null
                        handler.scope.launch {
                            DisconnectedStatusHandler(handler)
                        }
                        Log.d(
                            "DEBUG_SOCKET",
                            "reconnect job launched: "
                        )
                        state = SocketState.RECONNECTING
                    }
                    delay(1000)
                    Log.d("DEBUG_SOCKET", "connect error: $error")

                    true
                }
                .collect(SocketStateCollector(this@SocketManager, 0))
        }

        scope.launch {
            stateFlow.collect(SocketStateCollector(this@SocketManager, 1))
        }
    }

    fun connect() {
        Log.d(
            "DEBUG_SOCKET",
            "connecting socket $webSocket | $state"
        )

        // The CONNECTING check covers the gap before onOpen sets webSocket, so a second call
        // during the handshake cannot open another socket.
        if (request == null || webSocket != null || state == SocketState.CONNECTING)
            return

        state = SocketState.CONNECTING

        request?.apply {
            // The client builds the socket with its ping interval and runs the RFC 6455 upgrade
            // (version 13, a random key, permessage-deflate) on a copy limited to HTTP/1.1.
            config.newWebSocket(this, this@SocketManager)
        }
    }

    fun disconnect() {
        Log.d(
            "DEBUG_SOCKET",
            "closing socket"
        )

        // Close sends 1000 (normal closure), then cancel drops the connection at once with any
        // queued frames. The caller must set state itself.
        webSocket?.let { it.close(1000, null) }
        webSocket?.let { it.cancel() }
        webSocket = null
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val e = t
        val h = response
        Log.d(
            "DEBUG_SOCKET",
            "onFailure: $e | $h"
        )

        // Leaving CONNECTING and clearing the socket let a later connect open a new one.
        state = SocketState.DISCONNECTED
        this.webSocket = null

        handler.scope.launch {
            DisconnectedStatusHandler(handler)
        }

        // Timeouts, including an unanswered ping, end as RECONNECTING, while other failures stay
        // DISCONNECTED.
        if (e is SocketTimeoutException) {
            Log.d(
                "DEBUG_SOCKET",
                "reconnect job launched: "
            )
            state = SocketState.RECONNECTING
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val socket = webSocket
        val h = response
        Log.d(
            "DEBUG_SOCKET",
            "onOpen: $h"
        )

        this.webSocket = socket

        GsonBuilder()
            .apply { setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) }
            .create()
            .let { gson ->
                this.webSocket?.let {
                    // The identifier is itself a JSON string, so the frame reads
                    // {"command":"subscribe","identifier":"{\"channel\":\"UserChannel\"}"}. The
                    // naming policy does not change map keys.
                    val message = gson.toJson(
                        mapOf(
                            "command" to "subscribe",
                            "identifier" to "{\"channel\":\"UserChannel\"}"
                        )
                    )
                    // Queued unless the socket is closing; a frame that would take the queue past
                    // 16 MiB closes the socket with 1001 and is dropped.
                    it.send(message)
                }
            }

        // CONNECTED is set only after the subscribe frame is queued.
        state = SocketState.CONNECTED

        handler.scope.launch {
            ConnectedStatusHandler(handler)
        }
    }

    /** Each text frame is a JSON message of the cable; the handler routes it by its action. */
    override fun onMessage(webSocket: WebSocket, text: String) {
        handler.handleSocketEvent(text)
    }
}
