package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The contents that PlaceholderContent's variants hand to their Surface. */
object PlaceholderLambdas {
    /** Variant 4's round surface holds a small empty box (PlaceholderContent's variant 3). */
    val surfaceContent: @Composable () -> Unit = {
        Box(Modifier.size(40.dp, 4.dp))
    }
}
