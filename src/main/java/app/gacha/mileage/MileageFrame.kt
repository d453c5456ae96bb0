package app.gacha.mileage

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The frame of a card that the draw turned into mileage: a border [borderWidth] wide in the mileage colour. */
@Composable
fun MileageFrame(borderWidth: Dp) {
    Box(Modifier.fillMaxSize().border(borderWidth, Color(0xFFFF007A), RoundedCornerShape(4)))
}
