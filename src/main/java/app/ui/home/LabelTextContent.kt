/*
 * Draws a captured label in a captured style as one-argument composable content; the argument is
 * ignored, and kind only picks a branch.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Text

class LabelTextContent(
    private val label: String,
    private val style: TextStyle,
    private val kind: Int
) : @Composable ((Any) -> Unit) {

    @Composable
    override fun invoke(
        p1: Any
    ) {
        // kind 0 and every other value render identical Text, so editing one branch leaves the
        // other unchanged.
        when (kind) {
            // Contenido de AnimatedVisibility
            0 -> {
                Text(
                    text = label,
                    style = style
                )
            }

            // Contenido de Button
            else -> {
                Text(
                    text = label,
                    style = style
                )
            }
        }
    }
}
