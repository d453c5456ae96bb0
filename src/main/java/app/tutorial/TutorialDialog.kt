package app.tutorial

import androidx.compose.runtime.Composer
import app.rewards.ComposeDialogs
import U.callComposable

/** The gem reward of the tutorial ([ComposeDialogs.RewardDialog]), run with the given composer. */
fun tutorialDialog(gemsRewardAmount: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { ComposeDialogs.RewardDialog(gemsRewardAmount, onConfirm) }
