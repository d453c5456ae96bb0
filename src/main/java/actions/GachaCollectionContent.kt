package actions

import U.callComposable
import androidx.compose.runtime.Composer
import app.events.DefaultState
import app.membership.UiState
import app.navigation.NavResultHandler
import screen.StateHolder

/**
 * The gacha collection's content (app.actions.GachaCollectionContent) run with an explicit
 * composer, as app.membership.ui.ScreenContentAdapter calls it: [onIntent] takes the screen's
 * intents, [navController] its navigation. The [baseState] handed in is the membership screen's,
 * which carries no fetch or action state of the collection's: the collection shows its plain state.
 */
fun GachaCollectionContent(
    onIntent: (Any?) -> Any?,
    navController: NavResultHandler,
    screenState: StateHolder,
    @Suppress("UNUSED_PARAMETER") baseState: UiState,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer) {
    app.actions.GachaCollectionContent(navController, { onIntent(it) }, screenState, DefaultState())
}
