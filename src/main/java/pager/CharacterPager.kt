/*
 * Three sign-up composables read the same SignUpScreenState. CharacterPager lays out one grey card
 * per character in a HorizontalPager, and CharacterDetails draws the current profile's name over a
 * background the caller supplies. NicknameSheet shows a text field and the validation result, but
 * only on the SetNickname page.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.download.InputValidationResult
import app.home4.SignUpViewModel
import app.signup.character.SignUpCharacter
import app.signup2.Page
import app.signup2.SignUpScreenState
import app.signup2.SetNickname
import profile.CharacterProfile

/** The sign-up's characters, one a page: each page shows its character's name on a solid card. */
@Composable
fun CharacterPager(
    isOverlayVisible: Boolean,
    state: SignUpScreenState,
    page: Page,
    selectedItem: MutableState<Any?>,
    viewModel: SignUpViewModel,
    pagerState: PagerState,
    currentCharacter: SignUpCharacter,
    profile: CharacterProfile,
    modifier: Modifier,
) {
    // Swiping is turned off while isOverlayVisible is true. The page count comes from pagerState,
    // but each index is read straight from state.characters, so that list needs at least as many
    // entries as the pager has pages.
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth(), userScrollEnabled = !isOverlayVisible) { index ->
        val character = state.characters[index]
        // The outer 24dp padding lies outside the rounded card as its margin, and the inner 16dp
        // lies inside it as its inset.
        Box(Modifier.fillMaxWidth().padding(24.dp).background(Color.DarkGray, RoundedCornerShape(12.dp)).padding(16.dp)) {
            Text(character.character.name, color = Color.White)
        }
    }
}

/** The current character's details over its background colour; a tap on them selects it. */
@Composable
fun CharacterDetails(
    page: Page,
    state: SignUpScreenState,
    backgroundColor: () -> Color,
    profile: CharacterProfile,
    isEnabled: Boolean,
    pagerState: PagerState,
    onSelect: (Any?) -> Unit,
    viewModel: SignUpViewModel,
) {
    Box(Modifier.fillMaxSize().background(backgroundColor())) {
        // The name is white when isEnabled is true and grey otherwise.
        Text(
            profile.character.character.name,
            modifier = Modifier.align(Alignment.Center).padding(16.dp),
            color = if (isEnabled) Color.White else Color.Gray,
        )
    }
}

/** The nickname field on the nickname step, with the check's answer under it. */
@Composable
fun NicknameSheet(
    state: SignUpScreenState,
    validation: InputValidationResult,
    page: Page,
    viewModel: SignUpViewModel,
    onNicknameChange: (String) -> Unit,
    modifier: Modifier,
) {
    if (page !is SetNickname) return
    // The text is remembered here, starting empty, rather than read from state. The early return
    // above skips this call on other pages, so leaving the nickname step drops what was typed, and
    // each edit is passed to onNicknameChange at once.
    var text by remember { mutableStateOf("") }
    Column(modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        TextField(value = text, onValueChange = { text = it; onNicknameChange(it) })
        Text(validation.name, color = Color.DarkGray)
    }
}
