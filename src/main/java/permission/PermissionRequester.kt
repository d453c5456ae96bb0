package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

/**
 * Requests runtime permissions from the activity. Each answer (the granted permissions) goes to
 * the channel of its request, keyed by the hash of the requested permission set.
 */
class PermissionRequester @Inject constructor() {
    var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    val resultChannels: MutableMap<Int, Channel<Set<String>>> = ConcurrentHashMap()

    /**
     * Registers the permission launcher; must run before the activity is started.
     */
    fun init(activity: ComponentActivity) {
        requestPermissionsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val key = result.keys.toSet().hashCode()
            resultChannels[key]?.trySend(result.filterValues { it }.keys)
        }
    }
}
