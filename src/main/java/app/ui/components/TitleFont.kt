package app.ui.components

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.prinovio.loki.R

/**
 * The display typeface used for titles, in its regular and bold cuts.
 */
val titleFont: FontFamily = FontFamily(
    Font(R.font.display_regular, FontWeight.Normal),
    Font(R.font.display_bold, FontWeight.Bold),
)
