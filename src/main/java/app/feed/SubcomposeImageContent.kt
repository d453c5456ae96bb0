/*
 * Supplies content for a subcomposed Coil image that, for every painter state, just calls j().
 */
package app.feed

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.google.android.material.sidesheet.j

val SubcomposeImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit = {
    j()
}
