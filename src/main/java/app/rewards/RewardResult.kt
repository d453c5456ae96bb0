package app.rewards

/**
 * What happened with a rewarded video ad, as [RewardAdManager] reports it step by step.
 */
interface RewardResult
