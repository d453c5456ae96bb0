/*
 * Draws the dot row under a pager. pageIndicator lays out one statusIcon per page in a centred row
 * with 4 dp gaps. statusIcon draws the current page as a wider pink pill and every other page as a
 * small white dot.
 */
package app.alarm2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The dots of a pager's pages (pageIndicator, with its statusIcon), taken out of the R8-merged
 * ComposeScreens.kt, whose other roles stay out of the build; the notice's page indicator
 * (app.notice.ui.NoticeDialogComposable) calls them.
 */
object PageIndicators {
    @JvmStatic
    @Composable
    fun statusIcon(
        modifier: Modifier = Modifier,
        selected: Boolean,
    ) {
        // CircleShape rounds the 12 x 6 dp box into a pill. Because the selected dot is twice as
        // wide as the others, the row's total width stays the same however the selection moves.
        if (selected) {
            Box(
                modifier
                    .clip(CircleShape)
                    .size(12.dp, 6.dp)
                    .background(Color(0xFFFF007A)),
            )
        } else {
            Box(
                modifier
                    .clip(CircleShape)
                    .size(6.dp)
                    .background(Color.White),
            )
        }
    }

    @JvmStatic
    @Composable
    fun pageIndicator(
        pageCount: Int,
        currentPage: Int,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 18.dp, bottom = 14.dp),
        ) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With pageCount zero or less, no dots are drawn. A currentPage outside 0 until
                // pageCount leaves every dot unselected: for example, 3 pages with currentPage 3
                // give three white dots.
                for (index in 0 until pageCount) {
                    // key(index) ties each dot's composition to its page number, so the existing
                    // dots keep their state when pageCount changes.
                    key(index) {
                        statusIcon(selected = index == currentPage)
                    }
                }
            }
        }
    }
}
