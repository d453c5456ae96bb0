package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** The row's measure policy, as emitted layout code asks for it (foundation's rowMeasurePolicy). */
object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        U.callComposable(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

/** The box's measure policy (foundation's maybeCachedBoxMeasurePolicy). */
object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Arrangements with a gap. */
object Spacing {
    /** Children [space] dp apart. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The scope of content laid out within constraints (BoxWithConstraintsScope). */
typealias ConstraintsScope = BoxWithConstraintsScope
