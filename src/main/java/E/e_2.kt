package E

import androidx.compose.foundation.pager.PagerState

/** foundation's PagerState under its short name. */
typealias e_2 = PagerState

/** currentPage. */
fun PagerState.j(): Int = currentPage
