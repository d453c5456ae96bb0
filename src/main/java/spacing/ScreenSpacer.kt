package spacing

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** The spacers that compiled card lambdas (alertdialog.TitledTextContent) call with an explicit composer. */
object ScreenSpacer {
    /** Empty vertical space of [height] in a column. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun vertical(height: Dp, composer: Composer, changed: Int) = callComposable(composer) { VerticalSpacer(height) }
}
