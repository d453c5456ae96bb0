package com.prinovio.loki.domain.monetize.repository;

import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo;
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult;

import kotlin.coroutines.Continuation;

/**
 * The daily reward: what it holds today, and receiving it.
 */
public interface DailyRewardRepository {
    Object getDailyReward(Continuation<? super DailyRewardsInfo> continuation);

    Object postDailyReward(Continuation<? super RewardReceiveResult> continuation);
}
