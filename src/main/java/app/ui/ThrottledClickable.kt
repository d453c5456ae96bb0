package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.alert.Throttle

/** Clickable, where a tap closer than 300 ms to the last one is dropped (app.alert.Throttle). */
fun Modifier.throttledClickable(onClick: () -> Unit): Modifier = composed {
    val throttle = remember { Throttle(300L) }
    clickable { throttle.runThrottled(onClick) }
}
