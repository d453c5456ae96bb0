/*
 * A single two-argument composable lambda renders one of three kinds of content, chosen by the
 * constructor that built it. Kind 0 draws page p2 of a media list as ImageError or VideoError.
 * Kind 1 picks an expanded or compact sheet body from the PanelState passed as p2. Any other kind
 * draws row p2 of an alarm list as a clickable one-line label. Fields are stored as Any and cast
 * back per kind, so the constructor arguments must match the kind.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.alarm.AlarmItem
import app.compact.CompactSheetContent
import app.gacha.ui.GraphicsLayerDispatcher
import app.notification.NotificationActionHandler
import app.panel.PanelState
import app.picker.PickerState
import app.selection.PickerItemClick
import app.sheet.BottomSheetContent
import app.text.resolveLabel

// kind 0: one page of the media pager; kind 1: the animated sheet content; other kinds: one row of a picker
internal class PagerContentRenderer private constructor(private val kind: Int, private val content: Any, private val callback: Any, private val extra: Any, private val state: Any) : @Composable (Any?, Any?) -> Unit {

    /**
     * Sets kind to 1. The stored PanelState is what the sheet shows, while the one passed at call
     * time only chooses the layout.
     */
    constructor(content: PanelState, callback: () -> Unit, extra: NotificationActionHandler, state: State<Dp>) : this(1, content, callback, extra, state)

    /**
     * Kind 0 needs a media list, a (PageUiState) -> Unit in extra, a () -> Unit callback and a
     * PagerState. Other kinds need an alarm list, a TextStyle, a GraphicsLayerDispatcher and a
     * PickerState.
     */
    constructor(content: List<*>, extra: Any, callback: Any, state: ScrollableState, kind: Int) : this(kind, content, callback, extra, state)

    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p2 is the page index; an index outside the list throws on the get call.
                val page: Int = p2 as Int
                val item = (content as List<*>)[page] as MediaItem
                val onTap = callback as () -> Unit
                if (item is ImageMedia) {
                    (extra as (PageUiState) -> Unit)(PageUiState(false))
                    // Keying remember on onTap keeps the wrapper lambda stable until the callback
                    // itself changes.
                    ImageError(item, remember(onTap) { { onTap() } })
                } else if (item is VideoMedia) {
                    val pagerState = state as PagerState
                    // The check is remembered per pager and page, so VideoError gets a stable
                    // lambda that tells whether this page is current.
                    VideoError(
                        remember(pagerState, page) { PageSelectedCheck(pagerState, page, 0) },
                        item,
                        extra as (PageUiState) -> Unit,
                        remember(onTap) { { onTap() } }
                    )
                } else {
                    // Any other MediaItem type gets this plain label.
                    Text(text = "Not Supported")
                }
            }
            1 -> {
                val target = p2 as PanelState
                val handler = extra as NotificationActionHandler
                val sheetHeight = state as State<Dp>
                if (target.isExpanded) {
                    // Both layouts read the height State here, so a change in height recomposes
                    // the content.
                    BottomSheetContent(content as PanelState, callback as () -> Unit, handler, Modifier.height(sheetHeight.value))
                } else {
                    CompactSheetContent(content as PanelState, callback as () -> Unit, handler, Modifier.height(sheetHeight.value))
                }
            }
            else -> {
                val index: Int = p2 as Int
                // A click builds PickerItemClick with this row's index, and long labels are cut to
                // one ellipsized line.
                Text(
                    text = resolveLabel(currentComposer, ((content as List<*>)[index] as AlarmItem).label),
                    modifier = Modifier.padding(10.dp).clickable(onClick = PickerItemClick(callback as GraphicsLayerDispatcher, state as PickerState, index)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = extra as TextStyle
                )
            }
        }
    }
}
