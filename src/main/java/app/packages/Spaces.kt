package app.packages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of this many dp, across and down (in a row it parts its neighbours). */
@Composable
fun Int.VerticalSpace() = Spacer(Modifier.size(dp))
