package app.ui.layout

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** A SubcomposeLayout that compiled composables (app.notice.ui.NoticeScreenComposable) run with an explicit composer. */
object LayoutHost {
    /** Lays out [measurePolicy]'s subcomposed slots over [modifier]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        modifier: Modifier,
        measurePolicy: Function2<SubcomposeMeasureScope, Constraints, MeasureResult>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) { SubcomposeLayout(modifier) { constraints -> measurePolicy(this, constraints) } }
}
