package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's gradients: a title's is red to purple, as the membership card's. */
object Gradients {
    val title: Brush = Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC)))
}
