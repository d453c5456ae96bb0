/*
 * Requests permissions through the host's launcher and suspends until a result set arrives on a
 * channel that the host keeps for each permission set.
 */
package permission

import kotlin.collections.toList as A0
import kotlin.collections.toSet as J0
import kotlinx.coroutines.channels.Channel

class PermissionRequestContinuation(
    private val permissionHost: PermissionRequester,
    private val permissions: Array<out String>
) {
    suspend operator fun invoke(): Set<String> {
        check(permissionHost.requestPermissionsLauncher != null) { "requestPermissionsLauncher is null, must call initialize first." }
        val requestPermissions = arrayOf(*permissions)
        val continuationMap = permissionHost.resultChannels
        // Hashing the set makes the key ignore order and duplicates, so identical requests reuse
        // one channel.
        val key = requestPermissions.A0().J0().hashCode()
        val completion = continuationMap.getOrPut(key) {
            Channel<Set<String>>(Channel.BUFFERED)
        }
        permissionHost.requestPermissionsLauncher?.launch(requestPermissions)
        return completion.receive()
    }
}
