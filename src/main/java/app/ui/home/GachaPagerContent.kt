/*
 * Draws one page of a gacha pager. Given a page index, it looks up the gacha and shows either a
 * full-size Live2D model or a card image. Tapping either one runs PageAdvanceAction on the shared
 * currentPage and lastPageReached states. A tap moves to the next page, or sets lastPageReached
 * once the last page is showing. An index that has no gacha calls onClose instead.
 */
package app.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.live2d.Live2DAssets
import app.ui.components.LayoutModifiers
import app.ui.live2d.Live2DViews
import com.prinovio.loki.domain.gacha.model.Gacha

class GachaPagerContent(
    private val gachas: List<Gacha>,
    private val onClose: () -> Unit,
    private val context: Context,
    private val currentPage: MutableIntState,
    private val lastPageReached: MutableState<Boolean>
): Function4<AnimatedContentScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, changed: Int) {
        // An index past the end, such as 3 for a list of three gachas, gives null.
        val gacha = gachas.getOrNull(index)
        if (gacha == null) {
            // Each branch opens a replaceable group with its own key, so Compose keeps the content
            // of the different branches apart when a page changes type. The empty-list branch
            // opens and closes an empty group.
            composer.startReplaceableGroup(-1584101791)
            composer.endReplaceableGroup()
            onClose.invoke()
            return
        }

        // types with ordinal 4 and 5 show a Live2D model, all others the card image
        val ordinal = gacha.type.ordinal
        if (ordinal == 4 || ordinal == 5) {
            composer.startReplaceableGroup(-1862439437)
            val result = gacha.live2dAsset
            // The path is null when the gacha has no live2dAsset or when resolving it gives null.
            // In that case nothing is drawn, but the group is still closed.
            val modelFilePath = result?.let { Live2DAssets.resolveLive2DPath(it, context) }
            if (modelFilePath != null) {
                // The tap handler here is built with index 0 and the card's with index 1.
                // PageAdvanceAction behaves the same for both.
                Live2DViews.BatteryProgress(
                    modelFilePath,
                    Modifier.fillMaxSize().clickable(
                        onClick = PageAdvanceAction(gachas, currentPage, lastPageReached, 0)
                    ),
                    LayoutModifiers(20),
                    null,
                    composer,
                    384,
                    8
                )
            }
            composer.endReplaceableGroup()
            // This return keeps the card branch from also drawing under the Live2D page.
            return
        }


        composer.startReplaceableGroup(-1584069710)
        // Uses the asset's medium URL and falls back to imageUrl when there is no asset or its
        // mediumUrl is null.
        val card = gacha.asset?.run {
            mediumUrl
        } ?: gacha.imageUrl
        GachaKt.GachaCard(
            gacha.name,
            gacha.grade,
            card,
            Modifier.fillMaxSize().clickable(
                onClick = PageAdvanceAction(gachas, currentPage, lastPageReached, 1)
            ),
            composer,
            0
        )
        composer.endReplaceableGroup()
    }

}
