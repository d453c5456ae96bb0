package app.ui.frame

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The mileage card's frame ([app.gacha.mileage.MileageFrame]). */
@Composable
fun MileageFrame(borderWidth: Dp) = app.gacha.mileage.MileageFrame(borderWidth)
