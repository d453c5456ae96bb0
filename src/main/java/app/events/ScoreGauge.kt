package app.events

import U.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The rapport score's gauge as app/ui/compose2/ScreenContent kind 2 restarts it: the range of
 * [scoreState]; once shown for a range it hands on the updated score ([updatedScore]), the level
 * up while [leveledUp] ([onLeveledUp]), then lets the score update go ([releaseScoreUpdate]).
 */
@Suppress("UNUSED_PARAMETER")
fun ContentLayout(
    scoreState: ScoreState, releaseScoreUpdate: () -> Unit, modifier: Modifier, leveledUp: Boolean,
    updatedScore: () -> Unit, onLeveledUp: () -> Unit, composer: Composer?, changed: Int,
) = callComposable(composer!!) {
    Column(modifier) { Text("${scoreState.min} / ${scoreState.max}", color = Color.White) }
    LaunchedEffect(scoreState) {
        updatedScore()
        if (leveledUp) onLeveledUp()
        releaseScoreUpdate()
    }
}
