/*
 * Renders the profile confirmation panel as a callable object: invoking it inside an
 * AnimatedVisibility block draws a column of two full-width 48dp buttons. The first is filled with
 * the state's step colour and carries neutral content, and the second swaps those two colours, so
 * the pair always matches the state's theme.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.common.BoundAction
import ui.colors.ComposePalette as Palette
import app.signup2.NamedSignUpState
import app.ui.color.stepColor

class ProfileDialogContent(
    val onAction: ActionHandler,
    val state: NamedSignUpState
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        // The 24dp bottom padding keeps the buttons off the screen edge; the second button adds
        // 10dp on top for the gap between them.
        Column(modifier = A.f_2.k(Modifier).padding(bottom = 24.dp)) {
            // Remembered per handler so the confirm button keeps one click callback across
            // recompositions.
            val onConfirm = remember(onAction) { ActionInvoker(onAction, 2) }
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = stepColor(state.themeColor()),
                    contentColor = Palette.neutral
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 3.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
                content = ProfileDialogLabels.first
            )
            // Unlike the confirm callback, this BoundAction is built anew on every recomposition
            // and carries the current state along with the handler.
            Button(
                onClick = BoundAction(11, state, onAction),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 10.dp).height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Palette.neutral,
                    contentColor = stepColor(state.themeColor())
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 3.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
                content = ProfileDialogLabels.second
            )
        }
    }
}
