package app.ui2

import android.app.Activity
import app.home2.SettingsStore
import app.home2.UpdatePreferencesJob
import app.rewards.RewardAdManager
import app.rewards.RewardResult
import app.settings.SettingsItem

/*
 * The settings store's members that MenuActionHandler's settings branch calls (its developer
 * items), under the names it calls them by.
 */

/** A developer item's tap: its preference is edited (UpdatePreferencesJob). */
internal suspend fun SettingsStore.onDevItemClick(item: SettingsItem) = UpdatePreferencesJob(item, this).run()

/** The rewarded test ad of the developer item: RewardAdManager.showRewardAd, which reports to [onResult]. */
internal fun RewardAdManager.showRewardedAd(
    activity: Activity,
    adUnitId: String,
    userId: String,
    customData: String,
    onResult: (RewardResult) -> Unit,
) = showRewardAd(activity, adUnitId, userId, customData, onResult)

/** The rewarded test ad has reported: the test ad gives nothing that the settings keep. */
internal fun SettingsStore.onRewardAdClosed() = Unit
