package app.ui.gacha

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.signup2.SignUpScreenState

/**
 * The sign-up tutorial's dialogue box for the pager's [currentPage]: the name of that page's
 * character and the text of [inputState], white on a dark box.
 */
@Composable
fun TutorialDialogue(
    screenState: SignUpScreenState,
    inputState: MutableState<String>,
    currentPage: Int,
    @Suppress("UNUSED_PARAMETER") onIntent: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onMotion: (Any?) -> Any?,
    modifier: Modifier,
) {
    val character = screenState.characters.getOrNull(currentPage)
    Column(modifier.background(Color(0xCC000000), RoundedCornerShape(16.dp)).padding(16.dp)) {
        if (character != null) Text(character.characterName, color = Color.White)
        Text(inputState.value, color = Color.White)
    }
}
