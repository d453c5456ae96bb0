/*
 * A no-argument callback that flips a shared boolean. Any kind other than 0 also reads
 * CommentComposables.defaultOptions before flipping.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

public class ToggleTranslatedAction(
    private val showTranslated: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                showTranslated.value = !showTranslated.value
            }
            else -> {
                CommentComposables.defaultOptions
                showTranslated.value = !showTranslated.value
            }
        }
    }
}
