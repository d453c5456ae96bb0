/*
 * Renders the character-blocking screens in Compose. ViewModelScreen collects the view model's
 * state with lifecycle awareness. It hands that state to SettingsScreens.SettingsContent inside a
 * Scaffold, and passes the view model itself as the action handler. UserInfoRow shows one blocked
 * character's avatar, name and description, with a BlockToggleButton at the end whose look follows
 * the character's current flag. A click only reports the inverted flag through the
 * BlockedChangeListener, so the button changes only after that flag changes.
 */
package app.character.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home2.CharactersViewModel
import app.settings.BlockedCharacter
import app.theme.AppTypography
import app.ui.colors.Highlight
import app.ui.colors.MutedSurface
import app.ui.colors.ScreenBackground
import app.ui.colors.TextPrimary
import app.ui.style.RoundedBorder
import image.AsyncImage as CharacterAvatar

@Composable
fun ViewModelScreen(
    navResult: NavigationResultHandler,
    modifier: Modifier = Modifier,
    viewModel: CharactersViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so uiState keeps the last emitted
    // value until the screen is active again.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The background is applied before the system-bar padding, so the screen colour also fills the
    // area under the status and navigation bars while the Scaffold itself is inset from them.
    Scaffold(
        modifier = modifier
            .background(ScreenBackground)
            .padding(WindowInsets.systemBars.asPaddingValues()),
        topBar = { TopAppBar(navResult) },
        content = { innerPadding ->
            SettingsScreens.SettingsContent(
                screenState = uiState,
                actionHandler = viewModel,
                modifier = Modifier.padding(innerPadding)
            )
        }
    )
}

/**
 * Button showing whether the character is blocked.
 */
@Composable
fun BlockToggleButton(
    blocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Colour and label switch on the same flag: true gives MutedSurface with "Blocked", and false
    // gives Highlight with "Block".
    val containerColor = if (blocked) MutedSurface else Highlight
    val text = if (blocked) "Blocked" else "Block"
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
    ) {
        Text(text = text)
    }
}

/**
 * Displays a profile row for a blocked character with a block toggle button.
 */
@Composable
fun UserInfoRow(
    character: BlockedCharacter,
    onBlockedChange: BlockedChangeListener,
    modifier: Modifier,
) {
    // The holder from isVisible is kept, not just its value, so the click handler below can read
    // it again at click time.
    val blockedState = character.isVisible

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CharacterAvatar(character.imageUrl, 24.dp, RoundedBorder.Default, Modifier.size(64.dp))
        // The text column takes weight 1f, so it absorbs all the width left after the 64dp avatar,
        // the 16dp gaps and the 82dp button, and the description is capped at two lines.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Text(
                    text = character.name,
                    color = TextPrimary,
                    style = AppTypography.titleMedium,
                )
            }
            Text(
                text = character.description,
                color = TextPrimary,
                maxLines = 2,
                style = AppTypography.bodySmall,
            )
        }

        // This value sets the button's look for the current composition only.
        val blocked = blockedState.value
        // The lambda is remembered per listener and holder, so recompositions reuse one instance.
        // It reads blockedState.value at click time instead of the captured blocked, so a click
        // always sends the opposite of the current flag, e.g. true sends false.
        val onClick = remember(onBlockedChange, blockedState) {
            { onBlockedChange.onBlockedChange(!blockedState.value) }
        }
        // The fixed 82x24dp size gives both labels the same footprint, so the row does not shift
        // when the label switches.
        BlockToggleButton(
            blocked = blocked,
            onClick = onClick,
            modifier = Modifier.width(82.dp).height(24.dp),
        )
    }
}
