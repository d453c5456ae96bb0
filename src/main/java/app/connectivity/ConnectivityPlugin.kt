/*
 * Sets up connectivity handling when the plugin is attached. It builds the checker that
 * ConnectivityCheckCoroutine reads and launches that coroutine on the binding's scope and
 * dispatcher to set the first offline flag. It then registers a callback for networks with
 * internet capability. Changes pass from NetworkCallbackBridge to NetworkListener and on to an
 * ActionHandler bound to the same binding.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.callbacks.NetworkCallbackBridge
import app.dispatch.ActionHandler
import app.listeners.NetworkListener
import app.pipeline.ConnectivityPluginContract
import app.pipeline.PluginPhase
import app.plugins.PluginBinding
import app.util.NetworkConnectivityChecker
import kotlinx.coroutines.launch

class ConnectivityPlugin : ConnectivityPluginContract {

    override val type: PluginPhase
        get() = PluginPhase.Before

    lateinit var networkConnectivityChecker: NetworkConnectivityChecker

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: NetworkCallbackBridge? = null

    override fun onAttachedToEngine(binding: PluginBinding) {
        val logger = binding.logger
        logger.log("Installing AndroidNetworkConnectivityPlugin, offline feature should be supported.")
        val app = binding.app
        networkConnectivityChecker = NetworkConnectivityChecker(app.context, logger)
        // The checker must be assigned first, because the coroutine reads this lateinit field and
        // would throw if it were still unset.
        binding.scope.launch(binding.dispatcher, block = ConnectivityCheckCoroutine(binding, this))
        val changeHandler = ActionHandler(binding, 10)
        val context = app.context
        val listener = NetworkListener(context, 9)
        listener.callback = changeHandler
        // This only has an effect on a repeated attach, where it removes the old callback. On the
        // first attach both fields are null.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = NetworkCallbackBridge(listener, 0)
        manager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                callback
            )
        // Keeping the manager and callback lets the next attach unregister this callback.
        connectivityManager = manager
        networkCallback = callback
    }
}
