/*
 * Composables of the episodes collection screen, fed by EpisodesCollectionScreenState and
 * DefaultState, which answer through two callbacks: onBaseIntent takes EpisodesCollectionIntent
 * values, and onNavigate takes navigation such as CloseTap and PlayEpisode. The filter sheet and
 * the opening of an episode both go round the state: a tap sends an intent, and the sheet or the
 * navigation appears only once the new state comes back. The opt-in covers TopAppBar and
 * ModalBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.components

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effect.NavigateToEpisode
import app.episode3.EpisodeCard
import app.episode3.PlayEpisode
import app.events.ActionDone
import app.events.DefaultState
import app.events.Loading
import app.intent.EpisodesCollectionIntent
import app.result.EpisodesCollectionScreenState
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.Episode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/*
 * The parts of the episodes collection screen: its list state, the end-of-list trigger, the top
 * bar and the grid of episodes with the character filter sheet.
 */

/** The scroll state of the episodes grid, kept across recompositions. */
@Composable
fun rememberCollectionListState(): LazyGridState = rememberLazyGridState()

/**
 * Calls [onEndReached] once each time the last item, or one of the [buffer] items before it,
 * comes into view.
 */
@Composable
fun OnListEndReached(listState: LazyGridState, buffer: Int, onEndReached: () -> Unit) {
    // Read through updated state so the running effect always calls the newest callback, without
    // restarting the collection when the caller passes a new lambda.
    val currentOnEndReached by rememberUpdatedState(onEndReached)
    LaunchedEffect(listState, buffer) {
        // Recomputed whenever the layout info it reads changes; distinctUntilChanged and filter
        // pass only a change to true, so the callback fires once per arrival at the end, and again
        // only after scrolling away and back.
        snapshotFlow {
            val info = listState.layoutInfo
            val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // An empty grid never counts. With 20 items and buffer 2, the condition holds once the
            // last visible index reaches 17; with nothing visible, lastVisible is -1.
            info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - 1 - buffer
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnEndReached() }
    }
}

/** The title bar: back, the screen's title and, where filtering is offered, the filter button. */
@Composable
fun EpisodesCollectionTopBar(
    screenState: EpisodesCollectionScreenState,
    onNavigate: (Any) -> Unit,
    onBaseIntent: (EpisodesCollectionIntent) -> Unit,
) {
    // The back button goes to onNavigate as CloseTap, while the filter button goes to
    // onBaseIntent.
    TopAppBar(
        title = { Text(stringResource(R.string.chat_menu_episodes)) },
        navigationIcon = {
            IconButton(onClick = { onNavigate(app.episode3.EpisodeIntent.CloseTap) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (screenState.isFilterEnabled) {
                // Shown only when isFilterEnabled; it asks for the sheet, which opens once
                // filterBottomSheetVisible comes back true.
                IconButton(onClick = { onBaseIntent(EpisodesCollectionIntent.ToggleFilter(true)) }) {
                    Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                }
            }
        },
    )
}

/**
 * The episodes in a grid of two columns, a spinner while a page or an episode is loading, and the
 * character filter sheet. When the view model hands over the navigation to an episode, the
 * episode is played through [onNavigate], once.
 */
@Composable
fun ScreenContentLayout(
    modifier: Modifier,
    listState: LazyGridState,
    screenState: EpisodesCollectionScreenState,
    baseState: DefaultState,
    onNavigate: (Any) -> Unit,
    onBaseIntent: (EpisodesCollectionIntent) -> Unit,
) {
    val action = baseState.actionState
    // Keyed on the action, so recompositions that keep the same action don't navigate again.
    LaunchedEffect(action) {
        // Any action other than ActionDone gives a null event, and any event other than
        // NavigateToEpisode is ignored.
        val event = (action as? ActionDone)?.event
        if (event is NavigateToEpisode) {
            onNavigate(PlayEpisode(event.episode, event.params))
            onBaseIntent(EpisodesCollectionIntent.EpisodeOpened)
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Only Episode entries are shown; any other kind of entry in the list is skipped.
        val episodes = screenState.episodes.filterIsInstance<Episode>()
        // The empty notice sits under the grid rather than replacing it, so the grid and its
        // scroll state stay composed; it also shows while the first page loads, under the spinner.
        if (episodes.isEmpty()) {
            Text(
                text = stringResource(R.string.episodes_empty),
                modifier = Modifier.align(Alignment.Center),
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxSize(),
        ) {
            // Keyed by id, so each card keeps its identity when the list changes; ids must be
            // unique within the list.
            items(episodes, key = { it.id }) { episode ->
                EpisodeCard(
                    episode = episode,
                    modifier = Modifier.clickable {
                        // The tap only sends the episode's id; playing it happens later, through
                        // the NavigateToEpisode action handled above.
                        onBaseIntent(EpisodesCollectionIntent.ClickEpisode(episode.id))
                    },
                )
            }
        }
        if (baseState.fetchState == Loading) {
            // Drawn last in the box, so it sits over the grid and the empty notice.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    if (screenState.filterBottomSheetVisible) {
        // Dismissing the sheet sends ToggleFilter(false), so the state closes it.
        ModalBottomSheet(onDismissRequest = { onBaseIntent(EpisodesCollectionIntent.ToggleFilter(false)) }) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                // The first row, under the screen's title, clears the filter with null and is
                // marked while no character is chosen.
                FilterRow(
                    text = stringResource(R.string.chat_menu_episodes),
                    selected = screenState.filterByCharacterId == null,
                    onClick = { onBaseIntent(EpisodesCollectionIntent.FilterByCharacter(null)) },
                )
                // One row per Character, marked when its id equals filterByCharacterId; entries of
                // any other type are skipped.
                screenState.characters.filterIsInstance<Character>().forEach { character ->
                    FilterRow(
                        text = character.name,
                        selected = screenState.filterByCharacterId == character.id,
                        onClick = { onBaseIntent(EpisodesCollectionIntent.FilterByCharacter(character.id)) },
                    )
                }
            }
        }
    }
}

/** One choice of the filter sheet; the chosen one is marked. */
@Composable
private fun FilterRow(text: String, selected: Boolean, onClick: () -> Unit) {
    // The chosen row gets a check mark in front; the padding lies inside clickable, so the whole
    // row is the tap target.
    Text(
        text = if (selected) "✓ $text" else text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 14.dp),
    )
}
