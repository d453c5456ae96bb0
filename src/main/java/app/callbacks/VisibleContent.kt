package app.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A full-size layer that shows while [visible] (faded in and out) and hands a tap to [handler]: the
 * role of the R8-merged sidesheet.a_2.e (out of the build) that RecomposeAdapter's kind 2 restarts.
 */
@Composable
fun VisibleActionLayerContent(visible: Boolean, handler: (Any?) -> Any?) {
    AnimatedVisibility(visible = visible) {
        Box(Modifier.fillMaxSize().clickable { handler(null) })
    }
}

/** [VisibleActionLayerContent] with an explicit composer, as RecomposeAdapter's kind 2 calls it. */
fun VisibleActionLayer(visible: Boolean, handler: (Any?) -> Any?, composer: Composer, changed: Int) =
    U.callComposable(composer) { VisibleActionLayerContent(visible, handler) }
