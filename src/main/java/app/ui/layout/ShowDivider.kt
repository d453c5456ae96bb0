package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of [dimension] dp between the parts of a row. */
@Composable
fun ShowDivider(dimension: Int) {
    Spacer(Modifier.width(dimension.dp))
}
