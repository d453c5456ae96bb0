package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Passes every lifecycle event of the observed owner to [callback], which picks the events it
 * reacts to (for example resume, pause and destroy of a player). [kind] tags the observer for its
 * caller and does not change what is passed on.
 */
class LifecycleObserverLambda(
    private val callback: (Any?) -> Any?,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback(event)
    }
}
