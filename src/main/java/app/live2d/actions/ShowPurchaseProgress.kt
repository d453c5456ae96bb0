package app.live2d.actions

import sideeffect.AlarmTtsSideEffect

/**
 * Shown in place of the purchase pop-up when the coin balance is not above the clip's price.
 */
data object ShowPurchaseProgress : Live2DAction, AlarmTtsSideEffect
