package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** The media composables of MediaComposables.kt by the class name and argument order that compiled lambdas call. */
object MediaComposables {
    /** The muted or unmuted mark ([VolumeIcon]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun VolumeIcon(changed: Int, composer: Composer, modifier: Modifier, muted: Boolean) =
        callComposable(composer) { app.feed.VolumeIcon(modifier, muted) }
}
