package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import U.callComposable

/** Indicators that compiled lambdas call with an explicit composer. */
object IndicatorComposables {
    /** A dot, in the mileage colour while [active], grey otherwise. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Indicator(changed: Int, composer: Composer, modifier: Modifier, active: Boolean) = callComposable(composer) {
        Box(modifier.size(8.dp).background(if (active) Color(0xFFFF007A) else Color(0xFF5E5E5E), CircleShape))
    }
}
