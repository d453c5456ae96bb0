/*
 * Fills a button row with a looping loading animation from a raw resource while the status is
 * LoadingStatus, and otherwise with the localized get-started label.
 */
package signup.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.prinovio.loki.R
import loading.LoadingText
import theme.AppTypography
import uistate.LoadingStatus
import uistate.UiStatus
import U.callComposable

class ElevatedButtonContent(val state: UiStatus) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) {
        // The status is read once per composition, so the content switches only when the lambda is
        // rebuilt with a new state.
        callComposable(composer) { if (state is LoadingStatus) {
            LoadingText(R.raw.loading)
        } else {
            Text(
                z6.b_2.V(composer, R.string.get_started),
                style = AppTypography.buttonText,
            )
        } }
    }
}
