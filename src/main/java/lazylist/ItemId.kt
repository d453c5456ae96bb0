package lazylist

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** A lazy grid item's span, built from its packed value (grid.UiHelpers.spanOf). */
typealias ItemId = GridItemSpan
