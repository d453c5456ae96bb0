package app.chat2

import android.util.Log
import app.animation.DispatchAdapter
import app.network.connectivity.NetworkStatusMonitor
import app.support.ServiceAdapter
import Bf.e_2
import Cf.j
import Lf.d_2
import Lf.f_2
import ui.input.UpgradeCallback
import yf.A_2
import yf.B_2
import yf.H_2
import yf.N_2
import yf.y_2
import yf.z_2
import zf.b_2
import com.google.gson.h_2
import com.google.gson.k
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

/**
 * Owns one web socket, opening and reopening it as the login state and network status flows emit.
 */
class SocketManager(
    val sessionRepository: SessionRepository,
    val handler: ChatSocketHandler,
    val client: A_2,
    networkMonitor: NetworkStatusMonitor
) {

    var webSocket: N_2? = null
    var request: B_2? = null

    var state = SocketState.INITIALIZE

    /**
     * Copy of the client with y set to 10 seconds; y is passed to each socket as its interval.
     */
    val config = y_2()
        .a()
        .apply { y = b_2.b(10L, "interval", TimeUnit.SECONDS) }
        .let(::y_2)

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * True only while the network reports Connected; false until the first status arrives.
     */
    val stateFlow = networkMonitor.networkStatus
        .map { it is NetworkStatus.Connected }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    init {
        scope.launch {
            // Retries without limit, waiting 1 second per error; a live socket is torn down first
            // and the state is left as RECONNECTING.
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

        // Calls without a request, with a live socket, or while a connect is in flight do nothing,
        // so repeated calls are harmless.
        if (request == null || webSocket != null || state == SocketState.CONNECTING)
            return

        // Set before building the socket so a second call made meanwhile returns at the guard.
        state = SocketState.CONNECTING

        request?.apply {
            val webSocket = f_2(
                e_2.h,
                this,
                this@SocketManager,
                Random(),
                config.y.toLong(),
                config.z
            )

            // The extensions header is set below by this method, so one already on the request is
            // reported to the socket as a failure instead of connecting.
            if (this.c["Sec-WebSocket-Extensions"] != null) {
                webSocket.c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
            } else {
                val builder = config.a()
                builder.e = DispatchAdapter(14)

                // The upgrade client may only speak the protocols a web socket supports
                val protocols = f_2.w.toMutableList()
                if (!protocols.contains(z_2.H2_PRIOR_KNOWLEDGE) && !protocols.contains(z_2.HTTP_1_1)) {
                    throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                }
                if (protocols.contains(z_2.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
                    throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                }
                if (protocols.contains(z_2.HTTP_1_0)) {
                    throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                }
                if ((protocols as List<z_2?>).contains(null)) {
                    throw IllegalArgumentException("protocols must not contain null")
                }
                protocols.remove(z_2.SPDY_3)
                if (protocols != builder.r) {
                    builder.A = null
                }
                builder.r = Collections.unmodifiableList(protocols)

                val upgradeClient = y_2(builder)

                // Version 13 and a key taken from the socket follow RFC 6455; the server's accept
                // value is derived from this key.
                val upgradeRequest = this.b()
                    .d("Upgrade", "websocket")
                    .d("Connection", "Upgrade")
                    .d("Sec-WebSocket-Key", webSocket.f)
                    .d("Sec-WebSocket-Version", "13")
                    .d("Sec-WebSocket-Extensions", "permessage-deflate")
                    .b()

                val call = j(upgradeClient, upgradeRequest, true)
                // Stored on the socket so disconnect can cancel the call.
                webSocket.g = call
                call.d(UpgradeCallback(5, webSocket, upgradeRequest))
            }
        }
    }

    fun disconnect() {
        Log.d(
            "DEBUG_SOCKET",
            "closing socket"
        )

        // A 1000 normal-closure frame is requested before the call is cancelled.
        webSocket?.let { (it as f_2).b(1000, null) }
        webSocket?.let { (it as f_2).g!!.cancel() }
        webSocket = null
    }

    /**
     * Every failure marks the socket disconnected; only a timeout moves the state on to
     * RECONNECTING.
     */
    fun onFailure(f: f_2?, e: Exception?, h: H_2?) {
        Log.d(
            "DEBUG_SOCKET",
            "onFailure: $e | $h"
        )

        state = SocketState.DISCONNECTED
        webSocket = null

        handler.scope.launch {
            DisconnectedStatusHandler(handler)
        }

        if (e is SocketTimeoutException) {
            Log.d(
                "DEBUG_SOCKET",
                "reconnect job launched: "
            )
            state = SocketState.RECONNECTING
        }
    }

    /**
     * Subscribes to UserChannel as soon as the socket opens. The identifier is itself a JSON
     * string, giving {"command":"subscribe","identifier":"{\"channel\":\"UserChannel\"}"}.
     */
    fun onOpen(socket: N_2?, h: H_2?) {
        Log.d(
            "DEBUG_SOCKET",
            "onOpen: $h"
        )

        webSocket = socket

        k()
            .apply { c = h_2.LOWER_CASE_WITH_UNDERSCORES }
            .a()
            .let { gson ->
                webSocket?.let {
                    val message = gson.h(
                        mapOf(
                            "command" to "subscribe",
                            "identifier" to "{\"channel\":\"UserChannel\"}"
                        )
                    )
                    val realSocket = it as f_2
                    val bytes = ServiceAdapter.encodeUtf8(message)

                    // Queue the frame unless the socket is closing; close it when the queue would exceed 16 MiB
                    synchronized(realSocket) {
                        if (!realSocket.t && !realSocket.q) {
                            // 16777216 is 16 × 1024 × 1024. A frame that would cross it closes the
                            // socket with 1001 and is dropped.
                            if (realSocket.p + bytes.a.size > 16777216L) {
                                realSocket.b(1001, null)
                            } else {
                                // p counts the bytes queued so far and is checked against the
                                // limit above.
                                realSocket.p += bytes.a.size
                                realSocket.o.add(d_2(bytes))
                                realSocket.f()
                            }
                        }
                    }
                }
            }

        // Marked CONNECTED only after the subscribe frame is queued or dropped.
        state = SocketState.CONNECTED

        handler.scope.launch {
            ConnectedStatusHandler(handler)
        }
    }
}
