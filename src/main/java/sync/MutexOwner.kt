package sync

import kotlinx.coroutines.sync.Mutex

/** Owns the [mutex] that app.coroutine.SuspendOwner runs its work under, one run at a time. */
class MutexOwner {
    val mutex = Mutex()
}
