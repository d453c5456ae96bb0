package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A reply's feedback as a menu (the column form of app.chat.ui.renderFeedbackButtons): the
 * regenerate button over the four rating buttons; [onEvaluationClick] gets the rating's index, 0
 * to 3.
 */
@Composable
fun renderMenuContent(onRegenerationClick: () -> Unit, onEvaluationClick: (Int) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(Color.White.copy(alpha = 0.6f), CircleShape)
                .clickable { onRegenerationClick() },
            contentAlignment = Alignment.Center,
        ) {
            Icon(painter = painterResource(2131231134), contentDescription = null, tint = Color.Black.copy(alpha = 0.6f))
        }
        val ratingIcon = painterResource(2131231174)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            repeat(4) { index ->
                IconButton(onClick = { onEvaluationClick(index) }, modifier = Modifier.size(24.dp)) {
                    Icon(painter = ratingIcon, contentDescription = null)
                }
            }
        }
    }
}
