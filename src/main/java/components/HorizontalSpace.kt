package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A gap of [width] in a row. */
@Composable
@JvmName("HorizontalSpaceDp")
fun HorizontalSpace(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/** A gap of [width] dp in a row (the app.theme.Spacing values). */
@Composable
fun HorizontalSpace(width: Float) = HorizontalSpace(width.dp)
