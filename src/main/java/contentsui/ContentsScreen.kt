package contentsui

import androidx.compose.runtime.Composable
import app.compose.CharacterTabScreen

/**
 * The contents (the characters that the server serves): the character tab's screen
 * ([CharacterTabScreen]), whose requests go to [onNavigate]. [enabled] is whether the screen's
 * caller takes back presses, which the characters list leaves to it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ContentsScreen(enabled: Boolean, onNavigate: (Any) -> Unit) {
    CharacterTabScreen(onNavigate)
}
