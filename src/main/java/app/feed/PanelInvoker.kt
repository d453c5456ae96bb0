/*
 * Serves as a composable lambda that Compose can call with a Composer. Each call forwards all
 * captured arguments to SideSheetHelper.showSearchField, with the stored flags passed through
 * updateChangedFlags after setting their lowest bit.
 */
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.PanelOptions
import com.google.android.material.sidesheet.SideSheetHelper

class PanelInvoker(
    val state: PostItemUiState,
    val listState: Modifier,
    val isFocused: () -> Unit,
    val holder: PanelOptions,
    val flagE: Boolean,
    val flagF: Boolean,
    val onChange: (Any?) -> Unit,
    val flags: Int,
    val index: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument from the caller is not used; the flags always come from construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SideSheetHelper.showSearchField(
            state,
            listState,
            isFocused,
            holder,
            flagE,
            flagF,
            onChange,
            composer,
            updateChangedFlags(flags or 1),
            index
        )
    }
}
