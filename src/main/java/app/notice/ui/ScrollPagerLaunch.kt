package app.notice.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** [scrollPagerCoroutine] as the block that a banner tap without a link launches (ScreenActionLambda kind 3). */
@Suppress("FunctionName")
fun ScrollPagerCoroutine(pagerState: PagerState, items: ArrayList<*>): suspend CoroutineScope.() -> Unit =
    { scrollPagerCoroutine(pagerState, items) }
