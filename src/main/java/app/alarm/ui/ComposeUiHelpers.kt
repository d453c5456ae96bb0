package app.alarm.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import U.callComposable

/** Shared composables that the gacha collection's compiled lambdas call with an explicit composer. */
object ComposeUiHelpers {
    /**
     * The gacha collection's panel as it launches: [content] at the alpha that [alpha] reads (a
     * Float), read when the layer draws.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LaunchAlphaBox(alpha: () -> Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        callComposable(composer) {
            Box(Modifier.graphicsLayer { this.alpha = (alpha() as Number).toFloat() }) { content(currentComposer, 0) }
        }

    /** The collection's progress ([content]) at the alpha that [alpha] reads, as [LaunchAlphaBox]. */
    @JvmStatic
    fun ClickableContainer(alpha: () -> Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        LaunchAlphaBox(alpha, content, composer, changed)
}
