package app.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * App-wide state kept for the running process: whether the user holds an active subscription,
 * set when a subscription purchase is confirmed.
 */
object AppState {
    val subscribed = AtomicBoolean(false)
}
