package app.ui.carousel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.GraphicsLayerScope

/* The endless carousel's parts that app/ui2/ContentLambda kind 1 (a carousel page) reads. */

/** The scope of a carousel's item content. */
interface CarouselScope

/** A carousel's state: how many items it cycles through ([itemCount]); its pages wrap round them. */
class CarouselState(itemCount: Int) {
    val itemCount: MutableIntState = mutableIntStateOf(itemCount)
}

/** The carousel's defaults. */
object CarouselDefaults {
    /** A page's layer: drawn as it is laid out. */
    val pageLayer: GraphicsLayerScope.() -> Unit = {}
}
