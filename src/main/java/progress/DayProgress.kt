package progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The membership card's progress over the days: a bar filled [progress] of [total], in the theme's
 * colour (theme "1" gold, the others pink), with [lastDayLabel] under its end.
 */
@Composable
fun DayProgress(total: Int, lastDayLabel: String, progress: Int, theme: String, modifier: Modifier) {
    val color = if (theme == "1") Color(0xFFFFD400) else Color(0xFFFF007A)
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        LinearProgressIndicator(
            progress = { if (total > 0) (progress.toFloat() / total).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth(),
            color = color,
            trackColor = Color.White.copy(alpha = 0.2f),
        )
        Text(lastDayLabel, color = Color.White)
    }
}
