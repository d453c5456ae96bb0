/*
 * Holds the arguments of one NetworkImageWithSubtitle call so Compose can run that call again when
 * the scope that made it is invalidated.
 */
package app.mileage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.NetworkImageWithSubtitle

// Restarts NetworkImageWithSubtitle with the captured arguments when its scope recomposes.
internal class ImageLoadingLambda(val imageUrl: String, val contentDescription: String?, val borderWidth: Float, val modifier: Modifier, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are not read; the saved changed bits get their lowest bit set before
        // updateChangedFlags, and defaults is forwarded as is.
        NetworkImageWithSubtitle(imageUrl, contentDescription, borderWidth, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
