package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.ui.TypingIndicator

/**
 * A waiting mark where the animation [animationRes] (a raw Lottie file, which this build does not
 * play) would run: the chat room's three pulsing dots.
 */
@Composable
fun LoadingText(animationRes: Int, modifier: Modifier) {
    Box(modifier) {
        TypingIndicator(Color.Transparent)
    }
}
