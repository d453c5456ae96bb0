package loading

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The loading animation of a button ([animation] names its raw resource): a small white spinner in
 * its place.
 */
@Composable
fun LoadingText(@Suppress("UNUSED_PARAMETER") animation: Int, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
}
