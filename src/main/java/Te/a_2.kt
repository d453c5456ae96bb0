/*
 * Shows a dialog for callers that pass their own composer: a dark rounded column holds the
 * caller's composable content above a row of text buttons. Non-DialogButton items in the list are
 * ignored.
 */
package Te

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dialog.DialogButton

/** The app's dialog under the short name that the decompiled code calls (app/compose/ContentComposableLambda restarts it). */
object a_2 {
    /**
     * A dialog of [content] (a composable lambda) over its [buttons] ([DialogButton]s, in a row);
     * a tap outside closes it only where [dismissOnClickOutside]. Run with [composer].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun e(buttons: List<*>, dismissOnClickOutside: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            // The first DialogButton's onClick is the dismiss action, for the back key and for
            // outside taps where allowed; with no DialogButton, dismissing runs an empty lambda.
            val cancel = buttons.filterIsInstance<DialogButton>().firstOrNull()?.onClick ?: {}
            Dialog(onDismissRequest = cancel, properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
                // Padding comes after background, so the 20dp inset lies inside the colored
                // rounded shape.
                Column(Modifier.background(Color(0xFF1F1F1F), RoundedCornerShape(16.dp)).padding(20.dp)) {
                    (content as (Composer, Int) -> Unit)(currentComposer, 0)
                    // spacedBy with Alignment.End packs the buttons to the right edge with 8dp
                    // between them; the top padding separates them from the content.
                    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                        // Buttons keep their list order.
                        buttons.filterIsInstance<DialogButton>().forEach { button ->
                            TextButton(onClick = button.onClick) { Text(button.text, color = button.color) }
                        }
                    }
                }
            }
        }
}
