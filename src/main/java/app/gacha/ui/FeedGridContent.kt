/*
 * Fills a lazy grid in a fixed order: a spacer sized from the screen height, then a header driven
 * by the two animation alphas and the title data, then one animated item per collection, then a
 * footer. Each slot takes its span from CommonLambdas or IndexedLambdas, and its content from a
 * composable lambda instance that wraps a content class.
 */
package app.gacha.ui

import android.content.res.Configuration
import app.common.CommonLambdas
import app.navigation.NavResultHandler2
import app.shared.IndexedLambdas
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class FeedGridContent(
    val collections: List<*>,
    val configuration: Configuration,
    val launchAnimationAlpha: MutableState<Float>,
    val collectionInfoAlpha: MutableState<Float>,
    val titleUrl: String,
    val selectedIndex: Int,
    val pageSize: Int,
    val expanded: Boolean,
    val scrollAlpha: Float,
    val onEvent: NavResultHandler2
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) {
        // Top spacer sized from the screen height
        lazyGrid.item(
            span = CommonLambdas(18),
            content = composableLambdaInstance(-1104545364, true, FeedComposables(configuration, 0))
        )
        lazyGrid.item(
            span = CommonLambdas(19),
            content = composableLambdaInstance(
                1554224675,
                true,
                FeedHeaderContent(
                    launchAnimationAlpha,
                    collectionInfoAlpha,
                    titleUrl,
                    selectedIndex,
                    pageSize
                )
            )
        )
        // The item count follows collections.size, so an empty list shows only the spacer, header
        // and footer. With a null key, each item is identified by its position.
        lazyGrid.items(
            count = collections.size,
            key = null,
            span = IndexedLambdas(collections, 1),
            itemContent = composableLambdaInstance(
                699646206,
                true,
                GachaAnimatedItem(collections, expanded, scrollAlpha, onEvent)
            )
        )

        // The footer reuses a shared singleton lambda instead of wrapping a new one on each call.
        lazyGrid.item(span = CommonLambdas(20), content = FeedComposableSingletons.footer)
    }
}
