package app.promotion

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feed.ClickAction
import app.feed.PromotionItemUiState
import app.feed.SchemeClick
import app.feed.UrlClick
import app.feed2.FeedViewModel
import app.feedevents.FeedEventHandler
import app.navigation5.NavigateDeepLink

/**
 * A tap on the feed's promotion [item]: its scheme goes to the app's deep links through
 * [handler], its external url opens in the browser.
 */
@Suppress("UNUSED_PARAMETER")
class PromotionActionHandler(
    private val viewModel: FeedViewModel,
    private val item: PromotionItemUiState,
    private val handler: FeedEventHandler,
    private val context: Context,
    private val kind: Int,
) : (ClickAction) -> Unit {
    override fun invoke(action: ClickAction) {
        when (action) {
            is SchemeClick -> action.scheme?.let { handler(NavigateDeepLink(Uri.parse(it))) }
            is UrlClick -> action.externalUrl?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
