package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * Content composed once, before it is needed, so that its first real showing is fast. [onBound] is
 * called after the first composition, and the caller then removes it.
 */
@Composable
fun WarmUpContent(modifier: Modifier, onBound: () -> Unit) {
    Box(modifier = modifier)
    LaunchedEffect(Unit) {
        onBound()
    }
}
