/*
 * A Compose lambda that passes its stored text, enabled flag, timing values and modifier to
 * labeledRow. It forwards the stored flags with the lowest bit set and ignores the changed
 * argument.
 */
package app.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.labeledRow

class TextLambda(
    val text: String,
    val enabled: Boolean,
    val timeoutMs: Long,
    val intervalMs: Long,
    val modifier: Modifier,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        labeledRow(text, enabled, timeoutMs, intervalMs, modifier, composer, updateChangedFlags(flags or 1))
    }
}
