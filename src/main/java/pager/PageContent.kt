package pager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import U.callComposable

/** [PageContent] as its restart lambda (unnamed.ComposableWrapper) calls it, with an explicit composer. */
fun PageContent(
    page: Int,
    modifier: Modifier,
    enter: EnterTransition?,
    exit: ExitTransition?,
    pageCount: Int,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    PageContent(page, modifier, enter, exit, pageCount)
}

/** A pager's page count ("2 / 5" on the second of five pages), shown with [enter] and hidden with [exit]. */
@Composable
@JvmName("PageContentComposable")
fun PageContent(
    page: Int,
    modifier: Modifier,
    enter: EnterTransition?,
    exit: ExitTransition?,
    pageCount: Int,
) {
    val visible = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(visible, modifier, enter ?: EnterTransition.None, exit ?: ExitTransition.None) {
        Text("${page + 1} / $pageCount", color = Color.White)
    }
}
