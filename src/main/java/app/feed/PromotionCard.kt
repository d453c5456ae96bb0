package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A promotion of the feed: its picture fills the page, and a tap hands its link to [onAction]
 * (its scheme when it has one, else its external url). A tap when it has neither goes to
 * [onClick].
 */
@Composable
fun PromotionCard(item: PromotionItemUiState, onClick: () -> Unit, onAction: (ClickAction) -> Unit) {
    AsyncImage(
        model = item.mediaUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().clickable {
            when {
                item.scheme != null -> onAction(SchemeClick(item.scheme))
                item.externalUrl != null -> onAction(UrlClick(item.externalUrl))
                else -> onClick()
            }
        },
        contentScale = ContentScale.Crop,
    )
}

/** [PromotionCard] for the pager pages that run it with their own [composer]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@JvmName("PromotionCardWithComposer")
fun PromotionCard(item: PromotionItemUiState, onClick: () -> Unit, onAction: (ClickAction) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { PromotionCard(item, onClick, onAction) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
