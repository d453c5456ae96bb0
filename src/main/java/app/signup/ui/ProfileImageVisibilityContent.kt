/*
 * Shows the tutorial dialogue for whichever pager page is current. Base intents go to the view
 * model's onBaseIntent, and other actions go through an ActionHandler built from the character.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signup.character.SignUpCharacter
import app.signup2.SignUpScreenState
import app.home4.HomeViewModel
import app.ui.gacha.TutorialDialogue

@Composable
internal fun AnimatedVisibilityScope.profileImageVisibilityContent(
    screenState: SignUpScreenState,
    inputState: MutableState<String>,
    pagerState: PagerState,
    viewModel: HomeViewModel,
    character: SignUpCharacter,
) {
    // Reading currentPage during composition subscribes to it, so the dialogue recomposes with the
    // new index whenever the pager settles on another page.
    val currentPage = pagerState.currentPage
    TutorialDialogue(
        screenState,
        inputState,
        currentPage,
        viewModel::onBaseIntent,
        navigation2.ActionHandler(character, 13),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 20.dp),
    )
}
