/*
 * Shows a dialog whose content is a two-page pager, and defines a default two-color linear
 * gradient brush.
 */
package app.chat.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog

val defaultTheme = Brush.linearGradient(
    listOf(
        Color(4294918212L),
        Color(4291428572L)
    )
)

@Composable
fun showDismissiblePopup(
    text: String,
    modifier: Modifier,
    canShowRegeneration: () -> Unit,
    onDismissListener: () -> Unit
) {
    // The scope and pager state are created here, outside the Dialog, and handed to the content
    // along with the text and callbacks.
    val coroutineScope = rememberCoroutineScope()
    // The page count lambda always returns 2, so the pager has exactly two pages.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Dismissing the dialog by back press or an outside tap, which Dialog allows by default, calls
    // onDismissListener.
    Dialog(onDismissRequest = { onDismissListener() }) {
        // The popup content uses the caller's modifier argument.
        ChatPopupsContent(modifier, onDismissListener, pagerState, text, canShowRegeneration, coroutineScope)
    }
}
