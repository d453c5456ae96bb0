// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of play-services-ads (not served
// here): the reward that a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/** An amount of a reward type. */
public class RewardItem {

  private final int amount;
  private final String type;

  RewardItem(int amount, String type) {
    this.amount = amount;
    this.type = type;
  }

  public int getAmount() {
    return amount;
  }

  public String getType() {
    return type;
  }
}
