package app.rewards

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R
import U.callComposable

/** The dialogs that hand the user a gem reward, as app.deeplink.DialogLambda calls them. */
object ComposeDialogs {
    /** The gem reward to claim; its button claims it ([onClaim]). Run with the given composer. */
    fun claimDialog(gemsRewardAmount: String, onClaim: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { RewardDialog(gemsRewardAmount, onClaim) }

    /**
     * A dialog that shows [gemsRewardAmount] gems; its button (and a dismissal) runs [onConfirm].
     */
    @Composable
    fun RewardDialog(gemsRewardAmount: String, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onConfirm,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
            title = { Text(stringResource(R.string.daily_bonus_reward)) },
            text = { Text(stringResource(R.string.gem_count, gemsRewardAmount)) },
        )
    }
}
