/*
 * Lays out a rounded popup with a footer below a HorizontalPager whose state the caller owns: page
 * 0 shows the text and every later page offers Regenerate. Next advances the pager through the
 * caller's scope, and Close hands control to onDismiss on any page.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dismissible chat popup of [showDismissiblePopup], on [defaultTheme]: its two pages are the
 * popup's text and the regeneration offer (which calls [onRegenerate]); Next turns to the second
 * page, Close calls [onDismiss].
 */
@Composable
fun ChatPopupsContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    pagerState: PagerState,
    text: String,
    onRegenerate: () -> Unit,
    scope: CoroutineScope,
) {
    Column(
        modifier
            .background(defaultTheme, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // Any page index other than 0 shows the Regenerate button, so a pager state with more than
        // two pages repeats it.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            if (page == 0) {
                Text(text, color = Color.White)
            } else {
                TextButton(onClick = onRegenerate) { Text("Regenerate", color = Color.White) }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Next shows only before the last page: with 2 pages it appears on page 0 (0 < 1) and
            // hides on page 1.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                // animateScrollToPage suspends, so the click launches it in scope, and the target
                // page is read from currentPage at the moment of the tap.
                TextButton(onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }) {
                    Text("Next", color = Color.White)
                }
            }
            TextButton(onClick = onDismiss) { Text("Close", color = Color.White) }
        }
    }
}
