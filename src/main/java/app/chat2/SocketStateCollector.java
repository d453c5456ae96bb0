/*
 * Reacts to values from a flow by driving SocketManager, and classId, fixed at construction, picks
 * which flow it serves. With classId 0, each Session rebuilds the socket request and connects. Any
 * other classId expects a Boolean offline flag and may reconnect. A value of the wrong type fails
 * at its cast with ClassCastException.
 */
package app.chat2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import text.PercentUtils;

import android.util.Log;

import app.flow2.ChatFlowCollector;

import com.prinovio.loki.domain.account.model.Session;

import okhttp3.Request;

public final class SocketStateCollector implements ChatFlowCollector {

    public final int classId;
    public final SocketManager socketManager;

    public SocketStateCollector(SocketManager socketManager, int n) {
        this.classId = n;
        this.socketManager = socketManager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Session session = (Session) value;
                SocketManager socketManager = this.socketManager;
                Request.Builder builder = socketManager.getClient();
                // The URL is taken from system property loki.socket.url, or a built-in default
                // when it is unset. A user_token query parameter is appended, holding the session
                // token passed through PercentUtils.removePrefix with "Bearer ".
                builder.url(System.getProperty("loki.socket.url", "wss://api.chat-service.example/cable").concat("?user_token=").concat(PercentUtils.removePrefix(session.token, "Bearer ")));
                // The request is stored before connect is called, so connect runs with the URL
                // just built.
                socketManager.setRequest(builder.build());
                socketManager.connect();
                break;
            default:
                Boolean bool = (Boolean) value;
                Log.d("DEBUG_SOCKET", "isOffline: " + bool.booleanValue());
                SocketManager socketManager2 = this.socketManager;
                int ordinal = socketManager2.getState().ordinal();
                // Connects only when the state ordinal is 0 or 3 and the flag is false. Any other
                // state, or a true flag, leaves the socket as it is.
                if ((ordinal == 0 || ordinal == 3) && !bool.booleanValue()) {
                    socketManager2.connect();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
