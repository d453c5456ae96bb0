/*
 * Loads and shows a rewarded ad on demand, reporting to the caller through one onResult callback.
 * It sends RewardLoading first. On load failure it sends RewardVideoFail; on success it sends
 * RewardLoaded, then RewardSuccess if the user earns the reward. A state field blocks overlapping
 * requests: it becomes Loading at the start and returns to Idle on load failure, show failure or
 * dismissal. Loading runs in a main-dispatcher coroutine that suspends until RewardAdLoadCallback
 * resumes it.
 */
package app.rewards

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

 class RewardAdManager(context: Context) {
    private var state: RewardAdState = RewardAdState.Idle
    private val scope = CoroutineScope(
        Dispatchers.Main)
    private val adRequest = AdRequest.Builder().build()

     fun showRewardAd(
        activity: Activity,
        adUnitId: String,
        userId: String,
        customData: String,
        onResult: (RewardResult) -> Unit
    ) {
        // A repeat call returns silently without calling onResult. State stays Loading while the
        // ad is on screen, so calls are also ignored until dismissal.
        if (state == RewardAdState.Loading) {
            return
        }

        state = RewardAdState.Loading
        Log.d("Ads", "startRewardAd: $adUnitId")
        onResult.invoke(RewardLoading)

        scope.launch {
            val onUserEarnedRewardLister = OnUserEarnedRewardListener { rewardItem ->
                onResult(RewardSuccess(rewardItem.amount, rewardItem.type))
            }
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    state = RewardAdState.Idle
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onResult(RewardVideoFail(adError.code, adError.message))
                    state = RewardAdState.Idle
                }
            }
            // Suspends until RewardAdLoadCallback resumes with a LoadAdError or a RewardedAd.
            val result = suspendCoroutine<Any> { cont ->
                RewardedAd.load(
                    activity,
                    adUnitId,
                    adRequest,
                    RewardAdLoadCallback(cont, userId, customData)
                )
            }

            when (result) {
                is LoadAdError -> {
                    onResult.invoke(RewardVideoFail(result.code, result.message))
                    state = RewardAdState.Idle
                }

                is RewardedAd -> {
                    onResult(RewardLoaded)
                    val ad = result
                    // Attached before show so that dismissal or a show failure returns state to
                    // Idle.
                    ad.fullScreenContentCallback = fullScreenContentCallback
                    ad.show(activity, onUserEarnedRewardLister)
                }

                else -> {
                    onResult.invoke(RewardNotAvailable)
                    state = RewardAdState.Idle
                }
            }


        }
    }

}
