package app.loader

import app.error.ChangedProperty

internal class DensityAwareState(
    private val density: b1.b_2,
) {
    /**
     * Starts at 0f, and only this class can assign calculated.
     */
    private val calculatedState = ChangedProperty(0f)
    var calculated: Float by calculatedState
        private set
}
