package app.ellipsis

import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable as foundationClickable

/** Foundation's clickable for a click handler that returns a value (app.button.ButtonClickHandler), which is dropped. */
fun Modifier.clickable(onClick: () -> Any): Modifier = foundationClickable { onClick() }
