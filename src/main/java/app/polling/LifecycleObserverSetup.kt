/*
 * Hooks a composition host to the view tree's lifecycle. Unless the host is disposed, each call
 * stores the content as the host's latest content, then either attaches the host to a lifecycle or
 * applies the content to the wrapped composition.
 */
package app.polling

import androidx.lifecycle.Lifecycle
import app.ui.compose.ComposableContent
import kotlin.jvm.internal.Lambda

internal class LifecycleObserverSetup(
    private val host: CompositionWrapper,
    private val content: ComposableContent
) : Lambda<Unit>(1), (ViewTreeOwners) -> Unit {
    override fun invoke(owners: ViewTreeOwners) {
        val host = host
        if (!host.disposed) {
            val lifecycle: Lifecycle = owners.lifecycleOwner.lifecycle
            host.lastContent = content
            val content = content
            // Only the first call, when no lifecycle is stored, attaches the host as an observer.
            // Later calls apply the content directly, and only if the owners' lifecycle is at
            // least CREATED.
            if (host.lifecycle == null) {
                host.lifecycle = lifecycle
                lifecycle.addObserver(host)
            } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                val block = HostContent(host, content, 1)
                val composable = ComposableContent(-2000640158, block, true)
                host.original.setContent(composable)
            }
        }
    }
}
