/*
 * A button label's text packaged as a row-content function that takes its composer explicitly; the
 * scope and change flags go unused.
 */
package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import U.callComposable

/** A button's label: [text] ([kind] names the button). */
class LabelContent(private val text: String, val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = callComposable(composer) { Text(text) }
}
