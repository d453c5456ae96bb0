/*
 * Draws a grade's stars in a plain row with no animation, choosing either the filled icon or the
 * outline icon.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.R

@Composable
fun starRow(
    grade: Gacha.Grade,
    size: Dp,
    modifier: Modifier,
    filled: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((if (filled) -2 else 0).dp)
    ) {
        // Every star gets the same size, and a starCount of zero or less leaves the row empty.
        repeat(grade.starCount) {
            Image(
                painter = painterResource(
                    if (filled) R.drawable.ic_star_filled
                    else R.drawable.ic_star
                ),
                contentDescription = null,
                modifier = Modifier.size(size)
            )
        }
    }
}
