package visuals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.components.BatteryProgress

/** The gacha collection's background picture at [url], filling the screen (app.ui.components.BatteryProgress). */
@Composable
fun batteryProgress(url: String) = BatteryProgress(url, null)

/** How a card that the user does not own yet looks: faded to 40%. */
fun Modifier.lockedAppearance(): Modifier = alpha(0.4f)
