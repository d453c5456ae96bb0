/*
 * A Compose lambda that chooses a dialog by kind: 0 shows the age content, 1 the tutorial dialog,
 * and any other value the claim dialog. Each gets the amount text and the callback.
 */
package app.deeplink

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.agecheck.showAgeContent
import app.rewards.ComposeDialogs
import app.tutorial.tutorialDialog

class DialogLambda(
    val gemsRewardAmount: String,
    val callback: () -> Unit,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The changed argument is ignored; the stored flags are passed on with their lowest
            // bit set.
            0 -> showAgeContent(gemsRewardAmount, callback, composer, updateChangedFlags(flags or 1))
            1 -> tutorialDialog(gemsRewardAmount, callback, composer, updateChangedFlags(flags or 1))
            else -> ComposeDialogs.claimDialog(gemsRewardAmount, callback, composer, updateChangedFlags(flags or 1))
        }
    }
}
