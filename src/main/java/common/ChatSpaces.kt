package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of [width] dp in a row (components.HorizontalSpace). */
@Composable
fun HorizontalSpace(width: Float) = components.HorizontalSpace(width)

/** A gap of [height] dp in a column. */
@Composable
fun VerticalSpace(height: Float) {
    Spacer(modifier = Modifier.height(height.dp))
}
