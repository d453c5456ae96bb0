package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import U.callComposable

/** foundation-layout's ColumnKt under the short name that the decompiled code calls. */
object D_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment): the measure policy of a Column. */
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        callComposable(composer) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
