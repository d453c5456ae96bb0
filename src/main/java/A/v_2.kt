package A

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import U.callComposable

/** foundation-layout's BoxKt under the short names that the decompiled code calls. */
object v_2 {
    /** Box(modifier): an empty box. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        callComposable(composer) { Box(modifier) }
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints): the measure policy of a Box. */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun f(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy =
        callComposable(composer) { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}
