/*
 * Renders the regeneration and evaluation controls with one of two renderers: kind 0 uses
 * renderFeedbackButtons and any other value uses renderMenuContent, each getting the same
 * callbacks and modifier.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.menu.renderMenuContent

@Composable
fun RegenerateMenuContent(
    kind: Int,
    onRegenerationClick: () -> Unit,
    onEvaluationClick: (Int) -> Unit,
    modifier: Modifier,
) {
    when (kind) {
        0 -> renderFeedbackButtons(
            onRegenerationClick,
            onEvaluationClick,
            modifier
        )
        else -> renderMenuContent(
            onRegenerationClick,
            onEvaluationClick,
            modifier
        )
    }
}
