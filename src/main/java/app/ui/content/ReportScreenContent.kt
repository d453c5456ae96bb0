/*
 * Draws the character profile's posts screen only while visibleState is true: a three-column post
 * grid, an empty-state message under it, and overlays chosen by screenState. The overlays are an
 * info dialog, a one-item menu popup and a report dialog, drawn in the Box after the grid column
 * so each later one sits on top. Values are read from State objects, so changes to posts or screen
 * state recompose this content. User input goes back through actionListener by way of ActionThunk
 * and ActionDispatcher, except from the report dialog, which calls the view model directly.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile2.CharacterProfileViewModel
import app.profile2.posts.PostsLoaded
import app.profile2.posts.PostsLoading
import app.profile2.posts.PostsState
import app.event.CharacterProfileScreenState
import app.ui.alert.InfoDialog
import color.AppColors
import app.ui.common.ActionListener
import app.ui.dialog.InfoDialogData
import app.ui.dropdown.MenuPopup
import app.ui.grid.postGridItems
import app.ui.menu.MenuItem
import alertdialog.ReportDialogItem
import app.ui.report.ReportDialog
import app.ui.theme.AppDimens
import app.ui.theme.AppTypography
import app.util.formatForDisplay
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Only the top of paddingValues is applied; the side and bottom insets are not used.
 */
@Composable
fun ReportScreenContent(
    visibleState: MutableState<Boolean>,
    gridState: LazyGridState,
    postsState: State<PostsState>,
    actionListener: ActionListener,
    screenState: State<CharacterProfileScreenState>,
    viewModel: CharacterProfileViewModel,
    paddingValues: PaddingValues
) {
    // When this is false nothing is drawn, so the dialog, menu and report dialog stay hidden even
    // if screenState asks for them.
    if (visibleState.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // gridState comes from the caller, so the scroll position is held by whoever owns
                // that state across recompositions.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth(),
                    state = gridState,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    postGridItems(postsState, actionListener, screenState)
                }
                val posts = postsState.value
                // Only a loaded list with no posts counts as empty; PostsLoading and every other
                // state show no message.
                val isEmpty = when (posts) {
                    PostsLoading -> false
                    is PostsLoaded -> posts.posts.isEmpty()
                    // PostsLoading names PostsEmpty through a typealias, which the compiler does not count.
                    else -> false
                }
                // weight(1f) gives the message column whatever height the grid leaves, and the
                // text is centred in that space.
                if (isEmpty) {
                    // Empty-state message below the grid
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(2131951840),
                            style = AppTypography.body.copy(
                                color = AppColors.secondaryText,
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
            }
            val dialog = screenState.value.dialog
            if (dialog != null) {
                // The ordinal decides the format arguments: ordinals 0 and 2 pass the name, then
                // the first or third value; ordinal 1 passes the second value, then the name;
                // ordinal 3 or above throws.
                val message = when (dialog.ordinal) {
                    0 -> stringResource(
                        dialog.messageRes,
                        screenState.value.character.name,
                        formatForDisplay(screenState.value.character.firstDialogValue)
                    )
                    1 -> stringResource(
                        dialog.messageRes,
                        formatForDisplay(screenState.value.character.secondDialogValue),
                        screenState.value.character.name
                    )
                    2 -> stringResource(
                        dialog.messageRes,
                        screenState.value.character.name,
                        formatForDisplay(screenState.value.character.thirdDialogValue)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Dismissing runs ActionThunk kind 0, which sends DismissDialog; the dialog is
                // drawn on each recomposition while dialog stays non-null.
                InfoDialog(
                    InfoDialogData(
                        dialog.imageRes,
                        stringResource(dialog.titleRes),
                        message,
                        stringResource(2131951957)
                    ),
                    ActionThunk(actionListener, 0)
                )
            }
            if (screenState.value.isMenuVisible) {
                // Choosing the single MenuItemSelect item goes through ActionDispatcher kind 1,
                // which sends CloseMenu and then MenuItemSelected; dismissing goes through
                // ActionThunk kind 1, which sends CloseMenu only.
                MenuPopup(
                    listOf(MenuItem(MenuItemSelect, stringResource(2131951839))).toPersistentList(),
                    Modifier
                        .padding(end = AppDimens.screenEdgePadding)
                        .align(Alignment.TopEnd),
                    ActionDispatcher(actionListener, 1),
                    ActionThunk(actionListener, 1)
                )
            }
            if (screenState.value.reportTargetId != null) {
                // When enums is null, orEmpty gives an empty list, so the dialog still opens but
                // with no reasons.
                val reasons = viewModel.enums?.reportReasons.orEmpty()
                val items = reasons.map { reason ->
                    ReportDialogItem(reason.id, reason.label)
                }
                // submitReport and cancelReport are called on the view model directly; the dialog
                // shows while reportTargetId is non-null.
                ReportDialog(
                    items.toImmutableList(),
                    null,
                    null,
                    { viewModel.submitReport(it) },
                    { viewModel.cancelReport() }
                )
            }
        }
    }
}
