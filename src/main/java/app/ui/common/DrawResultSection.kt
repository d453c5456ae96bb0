package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gacha.ui.DrawResultContent
import gacha.state.MisaTraResultScreenState

/**
 * The draw screen's result phase, as its compiled phase content (app.gacha.GachaContentLambda)
 * calls it with an explicit composer: the drawn cards over the draw's background, with "Draw
 * again" (where the phase allows it) and "Close"; their taps go to [onAction].
 */
@Suppress("UNUSED_PARAMETER")
internal fun expandableSection(phase: MisaTraResultScreenState, onAction: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        DrawResultContent(phase.gachaList, phase.background, phase.isRedrawEnabled, onAction, modifier)
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
