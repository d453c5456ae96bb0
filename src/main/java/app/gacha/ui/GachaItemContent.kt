package app.gacha.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object GachaItemContent : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Each grid cell is a Spacer, and the scope parameter is not used.
        Spacer(A.f_2.k(Modifier))
    }
}
