// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener of play-services-ads (not
// served here): told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Receives the reward of a rewarded ad. */
public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem rewardItem);
}
