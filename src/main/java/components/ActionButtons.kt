/*
 * Stacks the two sign-up exits as full-width buttons in a column, 24 dp in from each side and 10
 * dp apart, with the chat-room button above the feed button.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/**
 * The two ways out of sign-up that signup.ui's SignUpResultContent offers: the chat room with the
 * character ([onChatroom], filled in [color]) and the feed ([onFeed]).
 */
@Composable
fun ActionButtons(
    color: Color,
    onChatroom: () -> Unit,
    onFeed: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Only this button takes the caller's color, and its label stays white whatever color is
        // passed.
        Button(
            onClick = onChatroom,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
        ) { Text(stringResource(R.string.signup_destination_chat_room)) }
        // The feed button keeps the theme's default outlined colors with the same 12 dp corners,
        // so only the chat-room button changes with color.
        OutlinedButton(onClick = onFeed, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            Text(stringResource(R.string.signup_destination_feed))
        }
    }
}
