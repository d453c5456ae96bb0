package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** Spacers that compiled lambdas call with an explicit composer. */
object SettingsComposable {
    /** Empty space of [modifier]'s size. */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = callComposable(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}
