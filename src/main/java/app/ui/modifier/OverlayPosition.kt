package app.ui.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Places an overlay across the screen, centred vertically. */
fun Modifier.overlayPosition(): Modifier = fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
