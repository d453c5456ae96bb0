package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import model.ListEntry

/** Rows of a list, as emitted code calls them with an explicit composer. */
object ListItems {
    /**
     * A row with [entry]'s title, at most [maxWidth] wide; [selected] and the other arguments are
     * taken as the list hands them ([maxHeight] and the nulls) and change nothing here.
     */
    @JvmStatic
    fun itemRow(
        entry: ListEntry, modifier: Modifier?, selected: Boolean, maxWidth: Dp, maxHeight: Dp,
        a: Any?, b: Any?, c: Any?, d: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = U.callComposable(composer) {
        Text(
            text = entry.title,
            color = Color.White,
            modifier = (modifier ?: Modifier).widthIn(max = maxWidth).fillMaxWidth().padding(vertical = 8.dp),
        )
    }
}
