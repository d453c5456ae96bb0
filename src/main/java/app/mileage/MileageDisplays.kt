package app.mileage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import U.callComposable

/** [MileageComponents.MileageDisplay] with an explicit composer, as its restart lambda calls it. */
@Suppress("UNUSED_PARAMETER")
internal fun MileageComponents.MileageDisplay(
    mileage: () -> Unit?, iconRes: Int, modifier: Modifier, padding: PaddingValues, width: Float, style: TextStyle?,
    composer: Composer, changed: Int,
) = callComposable(composer) { MileageDisplay(mileage, iconRes, modifier, padding, width, style) }
