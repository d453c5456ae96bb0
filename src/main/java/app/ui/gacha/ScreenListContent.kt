package app.ui.gacha

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The gacha's pages (app/ui/compose2/ScreenContent's last kind): one page per item of
 * [collections], paged by [listState]; a page's tap hands its item to [onPurchaseGacha] while
 * [enabled]; [onAnimationLaunch] runs once the pages show.
 */
fun ScreenListContent(
    listState: PagerState, collections: List<*>, enabled: Boolean, onPurchaseGacha: (Any?) -> Unit,
    onAnimationLaunch: () -> Unit, modifier: Modifier, composer: Composer?, changed: Int,
) = callComposable(composer!!) {
    HorizontalPager(listState, modifier) { page ->
        val item = collections.getOrNull(page)
        Text(
            item.toString(),
            Modifier.fillMaxWidth().clickable(enabled = enabled) { onPurchaseGacha(item) }.padding(16.dp),
            color = Color.White,
        )
    }
    LaunchedEffect(Unit) { onAnimationLaunch() }
}
