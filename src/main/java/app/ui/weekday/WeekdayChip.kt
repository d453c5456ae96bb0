/*
 * Draws a weekday chip through an explicit composer: a rounded label with one background colour
 * while selected and another otherwise, calling onClick on a tap.
 */
package app.ui.weekday

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A weekday's chip (app/ui2/ContentLambda kind 5): its [label], lit while [selected]; a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun WeekdayChip(label: String, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = callComposable(composer) {
    // Modifier order matters here: background and clickable both come before padding, so the
    // colour fills the whole chip and the padded area is tappable too.
    Text(
        label,
        Modifier.background(if (selected) Color(0xFFFF007A) else Color(0xFF3E3E3E), RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
    )
}
