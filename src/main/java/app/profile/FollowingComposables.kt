/*
 * Builds the followings screen in Compose. FollowingScreen collects followings, isFollowing and
 * uiState from CharacterProfileViewModel and draws a top bar and the list through FollowingsTopBar
 * and FollowingsScreen. It keeps the entry picked in the list in local state, and while one is
 * picked an unfollow confirmation dialog is shown whose confirm calls viewModel.unfollow.
 * FollowingRow draws a single row and hands the current follow state to its handler.
 */
package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.ButtonState
import app.button.ButtonStyle
import app.button.ButtonUiState
import com.prinovio.loki.domain.user.model.CharacterFollowing
import components.ActionButton
import components.FetchStateHandler
import dialog.InfoDialog
import image.AsyncImage
import app.ui.style.RoundedBorder
import app.theme.Spacing
import app.theme.Typography
import com.prinovio.loki.R
import java.util.Locale

/**
 * A followings list row: image, name and description, with a follow toggle button.
 */
@Composable
fun FollowingRow(
    name: String,
    imageUrl: String?,
    description: String,
    isFollowing: Boolean,
    detail: String? = null,
    handler: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The image and the text column both call onClick, while the trailing button calls handler
    // instead.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacingMd.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            imageUrl,
            24.dp,
            RoundedBorder.Default,
            Modifier.size(64.dp).clickable { onClick() },
        )
        // weight(1f) gives this column the width left after the fixed 64 dp image and the button,
        // so long text ellipsizes instead of crowding the button.
        Column(
            modifier = Modifier.weight(1f).clickable { onClick() },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row {
                    Text(
                        text = name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.titleLarge.copy(color = Color.White),
                    )
                    // detail is optional; when it is null, only the name is shown.
                    if (detail != null) {
                        Text(
                            text = detail,
                            style = Typography.bodySmall,
                        )
                    }
                }
            }
            // The description is clipped to two lines with an ellipsis.
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.bodySmall.copy(color = Color.White),
            )
        }
        // isFollowing chooses both the button state and the label: true gives Pressed with the
        // following string, and false gives Enabled with the follow string.
        ActionButton(
            null,
            ButtonUiState(
                style = ButtonStyle.Filled,
                state = if (isFollowing) ButtonState.Pressed else ButtonState.Enabled,
                size = ButtonSize.Small,
            ),
            stringResource(if (isFollowing) R.string.character_profile_following else R.string.character_profile_follow),
        ) {
            // handler receives the state from before the tap, for example true when the row is
            // already followed, so the caller decides whether to follow or unfollow.
            handler(isFollowing)
        }
    }
}

/**
 * Passes navigateToPrompt as navigateBack and relies on the defaults for onNavResult and the view
 * model.
 */
@Composable
fun FollowingPreview(
        navigateToPrompt: (() ->Unit)
) {
    FollowingScreen(navigateToPrompt)
}

@Composable
fun FollowingScreen(
    navigateBack: (() -> Unit),
    onNavResult: (Any?) -> Unit = {},
    viewModel: CharacterProfileViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values only update while the screen is visible.
    val followings by viewModel.followings.collectAsStateWithLifecycle()
    val isFollowing by viewModel.isFollowing.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Holds the entry picked in the list. A non-null value shows the unfollow dialog below, and
    // every dialog outcome resets it to null.
    var selectedFollowing by remember { mutableStateOf<CharacterFollowing?>(null) }

    // System back is intercepted and sent to navigateBack.
    BackHandler {
        navigateBack()
    }

    // Padding by the system bar insets keeps the content clear of the status and navigation bars
    // over the dark background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF222222))
            .padding(WindowInsets.systemBars.asPaddingValues())
    ) {

        // A transparent container lets the Box background show through the Scaffold.
        Scaffold(
            topBar = {
                FollowingsTopBar(followings, isFollowing, navigateBack)
            },
            containerColor = Color.Transparent,
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
            ) {

                // A tap only records the selection; the unfollow itself waits for the dialog's
                // confirm.
                FollowingsScreen(
                    followings = followings,
                    selectedFollowing = selectedFollowing,
                    onNavResult = onNavResult,
                    onItemClick = {
                        selectedFollowing = it
                    }
                )
            }
        }

        // Confirm unfollows the picked entry and clears the selection, while dismiss only clears
        // it. The entry's name fills the placeholder of the content string, formatted with the
        // default locale.
        selectedFollowing?.let { following ->

            InfoDialog(
                title = stringResource(R.string.info_dialog_unfollow_character_title),
                text = String.format(Locale.getDefault(), stringResource(R.string.info_dialog_unfollow_character_content), following.name),
                confirmText = stringResource(R.string.dialog_confirm),
                cancelText = stringResource(R.string.edit_dialog_cancel),
                onConfirm = {
                    viewModel.unfollow(following)
                    selectedFollowing = null
                },
                onDismissRequest = {
                    selectedFollowing = null
                }
            )
        }
    }

    // Receives uiState.fetchState along with a lambda that reloads via loadFollowings, which sets
    // Loading and then either Idle or a server-error state.
    FetchStateHandler(uiState.fetchState) {
        viewModel.loadFollowings()
    }
}
