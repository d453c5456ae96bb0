package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import U.callComposable

/** foundation-layout's RowKt under the short name that the decompiled code calls. */
object B0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment): the measure policy of a Row. */
    @JvmStatic
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        callComposable(composer) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
