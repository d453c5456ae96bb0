package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of [width] between the items of a row. */
@Composable
fun RowSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** Empty space of [height] between the items of a column. */
@Composable
fun ColumnSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
