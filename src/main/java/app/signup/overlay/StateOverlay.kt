package app.signup.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.signup2.NamedSignUpState

/** Drawn over a named sign-up step, plainly: its nickname, once there is one, on a solid shape of [color]. */
@Composable
fun StateOverlay(state: NamedSignUpState, color: Color, onAction: ActionHandler, modifier: Modifier) {
    val nickname = state.nickname ?: return
    Box(modifier = modifier.background(color, RoundedCornerShape(8.dp)).padding(8.dp)) {
        Text(nickname, color = Color.White)
    }
}
