/*
 * Two argument-free suspend calls: one reads DailyRewardsInfo, the other receives the reward as a
 * RewardReceiveResult, each wrapped in a ServiceResult.
 */
package com.prinovio.loki.domain.monetize.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo;
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult;
import kotlin.coroutines.Continuation;

/**
 * The daily bonus: its state and receiving it.
 */
public interface DailyBonusUseCase {

    Object getDailyRewardsInfo(Continuation<? super ServiceResult<DailyRewardsInfo>> $completion);

    Object receiveDailyReward(Continuation<? super ServiceResult<RewardReceiveResult>> $completion);
}
