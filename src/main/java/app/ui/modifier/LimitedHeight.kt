package app.ui.modifier

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Keeps a sheet's scrolling part from taking more than 240 dp. */
fun Modifier.limitedHeight(): Modifier = heightIn(max = 240.dp)
