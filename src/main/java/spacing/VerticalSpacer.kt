package spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Empty vertical space of [height] dp ([app.ui.compose.VerticalSpacer]). */
@Composable
fun VerticalSpacer(height: Int) = app.ui.compose.VerticalSpacer(height.dp)

/** Empty vertical space of [height]. */
@Composable
fun VerticalSpacer(height: androidx.compose.ui.unit.Dp) = app.ui.compose.VerticalSpacer(height)
