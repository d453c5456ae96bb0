/*
 * Bridges the ad SDK's load callback to a suspended coroutine. A failure resumes the continuation
 * with the LoadAdError. A success first attaches server-side verification options and a paid-event
 * logger, then resumes with the ad itself. The continuation is typed Any, so the caller tells the
 * outcomes apart by type.
 */
package app.rewards

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

 class  RewardAdLoadCallback(
     private val continuation: Continuation<Any>,
     private val userId: String,
     private val customData: String
): RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(ad: LoadAdError) {
        super.onAdFailedToLoad(ad)
        Log.d("Ads", "onAdFailedToLoad: " + ad)
        continuation.resume(ad)

    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        val options = ServerSideVerificationOptions.Builder()
            .setUserId(userId)
            .setCustomData(customData)
            .build()
        // Options are set before resuming, so they are on the ad before the caller can show it.
        ad.serverSideVerificationOptions = options
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            Log.d("Ads", "onPaidEvent ${ad.adUnitId}: ${adValue.valueMicros} ${adValue.currencyCode}")
        }
        continuation.resume(ad)
    }

}
