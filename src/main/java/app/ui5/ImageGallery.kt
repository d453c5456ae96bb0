package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import gallery.ImageItem
import gallery.ImagePager
import navigation.ImageViewerCallback

/*
 * The image viewer role of the R8-merged AppUiHelpers (out of the build), as a file of its own:
 * the screen of the root graph's image viewer route (app.ui.ScreenContent kind 9).
 */

/** The images [images], opened on the one at [initialPage]; closing it goes to [callback]. */
@Composable
fun ImageGallery(initialPage: Int, images: List<String>, callback: ImageViewerCallback, modifier: Modifier = Modifier) {
    // Remembered without a key, so the items are built once. Later changes to `images` are
    // not picked up.
    val items = remember { images.map { ImageItem(it) } }
    ImagePager(initialPage, items, { callback.onDismiss() }, modifier)
}
