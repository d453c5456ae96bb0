package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import app.download.RelativeTimeFormatter
import app.navigation.NavResultHandler2
import app.theme.AppTypography

/* The pieces that app/ui2/ScreenContent2 (the chat search's body) calls. */

/**
 * The search's list ([LazyListBuilder]): the recent chats ([errorMessage]) and the results
 * ([hasCachedData]), each under its header while a query is typed ([lastScrollPosition]).
 */
@Suppress("FunctionName")
fun ScreenItems(
    errorMessage: State<*>, lastScrollPosition: Boolean, hasCachedData: State<*>, collectAsState: RelativeTimeFormatter,
    setLastScrollPosition: NavResultHandler2, screenContent: FocusManager, isLoadingMore: MutableState<Any?>,
): LazyListScope.() -> Unit = LazyListBuilder(
    errorMessage, lastScrollPosition, hasCachedData, collectAsState, setLastScrollPosition, screenContent, isLoadingMore,
)

/** The app's text styles as a default set: the object itself. */
internal val AppTypography.Default: AppTypography
    get() = this

/** The colour of the screens' primary text. */
internal val color.AppColors.textColor: Color
    get() = textPrimary
