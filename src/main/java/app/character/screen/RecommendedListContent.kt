/*
 * Fills a lazy list scope with the recommended section: a header item, then an optional footer
 * banner, then one row for each recommended character. It reads the home state each time it runs,
 * so the rows follow the latest state whenever the scope is rebuilt. Every row receives the same
 * dialog states and the same action callback, so a row's dialogs and navigation are handled by
 * this screen.
 */
package app.character.screen

import action.BannerActionHandler
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import banner.BannerContent
import app.events.DefaultState
import header.RecommendHeaderContent
import home.HomeState
import home.Participant
import app.download.RelativeTimeFormatter

class RecommendedListContent(
    private val onMainAction: (MainAction) -> Unit,
    private val screenState: State<HomeState>,
    private val bannerHandler: BannerActionHandler,
    private val viewModel: HomeViewModel,
    private val timeFormatter: RelativeTimeFormatter,
    private val baseState: MutableState<DefaultState>,
    private val showUnfollowDialog: MutableState<Pair<String, String>?>,
    private val showFollowDialog: MutableState<Pair<String, String>?>,
    private val showRemoveChatDialog: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(content = RecommendHeaderContent(onMainAction))
        val banner = screenState.value.recommendListFooterBanner
        // The banner item is added only when the current state holds one.
        if (banner != null) {
            scope.item(content = BannerContent(banner, bannerHandler, viewModel, onMainAction))
        }
        // distinctBy keeps the first participant for each id because ids become item keys, and a
        // lazy list rejects duplicate keys; for example, ids [a, b, a] give two rows.
        val characters = screenState.value.recommendCharacters.distinctBy(Participant::id)
        // Each row is keyed by participant id, so its state follows the participant when the list
        // reorders; all rows share the null content type.
        scope.items(
            count = characters.size,
            key = { characters[it].id },
            contentType = { null },
            itemContent = RecommendedItemContent(
                characters,
                timeFormatter,
                onMainAction,
                baseState,
                showUnfollowDialog,
                showFollowDialog,
                showRemoveChatDialog,
            ),
        )
    }
}
