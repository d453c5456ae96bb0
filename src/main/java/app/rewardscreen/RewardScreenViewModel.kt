package app.rewardscreen

import app.viewmodel.ScreenViewModel

/**
 * The view model of a screen that shows a rewarded video: its action state (ScreenViewModel's)
 * follows the video's result, as app.product.ui.ValueConsumer kind 1 sets it.
 */
open class RewardScreenViewModel : ScreenViewModel()
