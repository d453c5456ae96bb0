/*
 * Shows a short message in a dark rounded box and dismisses it on a timer. A coroutine keyed on
 * the message waits durationMillis, then calls the latest onDismiss. Null textStyle or
 * backgroundColor fall back to the defaults below.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Shared composables of the screens.
 */
object MathUtils {

    /**
     * A toast-like message drawn in composition: white text on a translucent black box, lifted by
     * bottomPadding dp. After durationMillis it calls onDismiss once for each message.
     */
    @Composable
    fun MessageToast(
        message: String,
        modifier: Modifier = Modifier,
        bottomPadding: Float = 0f,
        textStyle: TextStyle? = null,
        backgroundColor: Color? = null,
        durationMillis: Long = 2000L,
        onDismiss: () -> Unit,
    ) {
        // The effect below restarts only when message changes, so a new onDismiss lambda would
        // otherwise be missed; reading it through this state calls the newest one.
        val currentOnDismiss = rememberUpdatedState(onDismiss)
        // A new message cancels the pending wait and starts a fresh one, so each text gets its
        // full duration.
        LaunchedEffect(message) {
            delay(durationMillis)
            currentOnDismiss.value()
        }
        // Padding comes before the clip, so the bottomPadding space stays outside the colored box;
        // the clip comes before the background, so the fill follows the 12 dp corners.
        Box(
            modifier = modifier
                .padding(bottom = bottomPadding.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor ?: Color.Black.copy(alpha = 0.7f))
        ) {
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.White,
                style = textStyle ?: TextStyle.Default,
            )
        }
    }
}
