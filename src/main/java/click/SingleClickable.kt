package click

import androidx.compose.ui.Modifier
import app.ui.throttledClickable

/** A click that a quick second tap does not repeat (the app's throttled click). */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = throttledClickable(onClick)
