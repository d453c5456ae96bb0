/*
 * Fills a lazy grid item with a single Spacer whose size comes only from the modifier built by
 * A.f_2.k. The item scope and the changed value are not read.
 */
package app.gacha.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object GachaItemContent : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = U.callComposable(composer) {
        Spacer(A.f_2.k(Modifier))
    }
}
