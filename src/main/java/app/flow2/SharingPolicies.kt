package app.flow2

import kotlinx.coroutines.flow.SharingStarted

/**
 * SharingStarted.WhileSubscribed for Java callers. [defaults] is the default-argument mask of the
 * call: bit 0 set leaves the stop timeout at its default (0), bit 1 keeps the replay for ever.
 */
object SharingPolicies {

    @JvmStatic
    fun whileSubscribed(defaults: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(
            stopTimeoutMillis = if ((defaults and 1) != 0) 0L else stopTimeoutMillis,
        )
}
