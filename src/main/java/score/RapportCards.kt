package score

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import rapport.RapportState
import U.callComposable

/** [RapportCard] as its restart lambda (unnamed.ComposableContentWrapper) calls it, with an explicit composer. */
fun RapportCard(
    state: RapportState,
    title: String,
    grade: String,
    score: String,
    description: String,
    progress: () -> Float,
    onClick: () -> Unit,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    RapportCard(state, title, grade, score, description, progress, onClick)
}

/** The rapport with a character: its texts over a bar filled to [progress], on a dark card; a tap calls [onClick]. */
@Composable
@JvmName("RapportCardContent")
fun RapportCard(
    @Suppress("UNUSED_PARAMETER") state: RapportState,
    title: String,
    grade: String,
    score: String,
    description: String,
    progress: () -> Float,
    onClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().background(Color(0xFF1E1E1E), RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(16.dp),
    ) {
        for (text in listOf(title, grade, score, description)) Text(text, color = Color.White)
        LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth(), color = Color(0xFFFF007A))
    }
}

/** [ScoreUpdateContent] as its restart lambda (unnamed.ComposableContentWrapper) calls it, with an explicit composer. */
fun ScoreUpdateContent(
    title: String?,
    text: String,
    onShown: () -> Any?,
    state: RapportState?,
    progress: () -> Float,
    onDismiss: (() -> Unit)?,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    ScoreUpdateContent(title, text, onShown, state, progress, onDismiss, modifier)
}

/**
 * A change of the rapport score: its title and text over a bar filled to [progress]; [onShown] is
 * called once it shows, and a tap calls [onDismiss].
 */
@Composable
@JvmName("ScoreUpdateContentComposable")
fun ScoreUpdateContent(
    title: String?,
    text: String,
    onShown: () -> Any?,
    @Suppress("UNUSED_PARAMETER") state: RapportState?,
    progress: () -> Float,
    onDismiss: (() -> Unit)?,
    modifier: Modifier,
) {
    LaunchedEffect(Unit) { onShown() }
    Column(
        modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp))
            .clickable(enabled = onDismiss != null) { onDismiss?.invoke() }
            .padding(16.dp),
    ) {
        if (title != null) Text(title, color = Color.White)
        Text(text, color = Color.White)
        LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth(), color = Color(0xFFFF007A))
    }
}
