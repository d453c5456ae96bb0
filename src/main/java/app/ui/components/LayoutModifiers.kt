package app.ui.components

import com.prinovio.loki.core.graphics.live2d.JniBridgeJava

/**
 * What a drawn card's Live2D model does once it is loaded: it plays its "special" motion, as the
 * draw screen's card does (app.ui2.ActionDispatcher kind 14). Every [kind] does the same.
 */
class LayoutModifiers(private val kind: Int) : (String) -> Any? {
    override fun invoke(modelName: String): Any? {
        JniBridgeJava.nativeStartActionMotion(modelName, "special")
        return Unit
    }
}
