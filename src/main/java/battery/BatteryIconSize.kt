package battery

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of the icon and of the loading spinner of the battery state icon.
 */
val BatteryIconSize: Dp = 24.dp
