package app.rewards

/** The rewarded video loading, under the name that ValueConsumer compares with. */
typealias RewardPending = RewardLoading

/** No rewarded video to show, under the name that ValueConsumer compares with. */
typealias RewardFailure = RewardNotAvailable
