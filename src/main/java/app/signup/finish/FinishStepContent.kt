/*
 * Draws the sign-up's final step as a dark-grey rounded panel showing the chosen nickname. It is
 * invoked as a function with the step animation's AnimatedVisibilityScope.
 */
package app.signup.finish

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.signup2.NamedSignUpState
import app.signup2.StepSignUpState

/** The last step's panel, [horizontalPadding] dp from the sides: the nickname chosen, plainly. */
class FinishStepContent(
    private val horizontalPadding: Int,
    private val onAction: ActionHandler,
    private val state: StepSignUpState,
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        // The order of modifiers matters here. The first padding sits outside the background, so
        // the grey shape is inset horizontalPadding dp from the sides. The 16dp after it sits
        // inside, keeping the text off the shape's edges.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)
                .background(Color.DarkGray, RoundedCornerShape(12.dp)).padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A state that is not a NamedSignUpState, or one whose nickname is null, shows an
            // empty string rather than failing.
            Text((state as? NamedSignUpState)?.nickname.orEmpty(), color = Color.White)
        }
    }
}
