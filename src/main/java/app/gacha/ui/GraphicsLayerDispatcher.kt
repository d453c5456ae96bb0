/*
 * Calls a stored action according to kind. Kinds 0 and 1 write its result as the alpha of the
 * given GraphicsLayerScope, so that result must be a Number. Every other kind only calls the
 * action.
 */
package app.gacha.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerDispatcher(
    private val kind: Int,
    private val onAction: () -> Any?
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> (scope as GraphicsLayerScope).alpha = (onAction() as Number).toFloat()
            1 -> (scope as GraphicsLayerScope).alpha = (onAction() as Number).toFloat()
            2 -> onAction()  // execute side effect but ignore result
            3 -> onAction()
            4 -> onAction()
            else -> onAction()
        }
    }
}
