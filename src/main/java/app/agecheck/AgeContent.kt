package app.agecheck

import androidx.compose.runtime.Composer
import app.rewards.ComposeDialogs
import U.callComposable

/** The gem reward of the age check ([ComposeDialogs.RewardDialog]), run with the given composer. */
fun showAgeContent(gemsRewardAmount: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { ComposeDialogs.RewardDialog(gemsRewardAmount, onConfirm) }
