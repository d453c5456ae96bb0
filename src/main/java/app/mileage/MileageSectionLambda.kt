/*
 * Serves as the restart callback for MileageComponents.MileageDisplay, storing every argument
 * together with the caller's changed bits.
 */
package app.mileage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Restarts MileageDisplay with the captured arguments when its scope recomposes.
internal class MileageSectionLambda(val mileage: () -> Unit?, val iconRes: Int, val modifier: Modifier, val padding: PaddingValues, val width: Float, val style: TextStyle?, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The composer's flags are not read, and changed goes through updateChangedFlags with its
        // lowest bit set. No defaults mask is sent because MileageDisplay declares none.
        MileageComponents.MileageDisplay(mileage, iconRes, modifier, padding, width, style, composer, updateChangedFlags(changed or 1))
    }
}
