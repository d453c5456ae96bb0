package com.prinovio.loki.domain.user.usecase;

import com.prinovio.loki.domain.user.model.BadgeInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Refreshes and observes the red badges (new chats, new notifications).
 */
public interface BadgeUseCase {

    Object fetchBadgeInfo(Continuation<? super Unit> $completion);

    Flow<BadgeInfo> observeBadgeInfo();
}
