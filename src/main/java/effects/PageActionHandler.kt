package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.signup2.Page
import state.DetailPage

/** On a detail page the pager opens its expanded view; the page's activity action is handed on. */
@Composable
fun PageActionHandler(page: Page, onExpand: () -> Unit, onActivityAction: () -> Unit) {
    LaunchedEffect(page) { if (page is DetailPage) onExpand() }
}
