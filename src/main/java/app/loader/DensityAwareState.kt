/*
 * Holds a Float in Compose snapshot state starting at 0f, so readers of calculated recompose when
 * it changes; only this class can set it.
 */
package app.loader

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf as ChangedProperty
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density

internal class DensityAwareState(
    private val density: Density,
) {
    private val calculatedState = ChangedProperty(0f)
    var calculated: Float by calculatedState
        private set
}
