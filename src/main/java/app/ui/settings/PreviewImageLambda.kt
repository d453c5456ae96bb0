/*
 * Stores the arguments of one PreviewImage call and, when invoked, calls PreviewImage again with
 * them on the given composer.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.preview.PreviewImage

// Restarts the preview image composable with the captured arguments.
class PreviewImageLambda(
    private val previewUrl: String,
    private val modifier: Modifier,
    private val showBorder: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        PreviewImage(
            this.previewUrl,
            this.modifier,
            this.showBorder,
            this.selected,
            this.expanded,
            composer,
            U.d_2.e0(this.changed or 1),
        )
    }
}
