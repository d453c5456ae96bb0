/*
 * Two suspending checks, one for a nickname and one for a username, each resolving to a
 * ServiceResult of Completion or returning the suspension marker.
 */
package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.coroutines.Continuation;

/**
 * Checks of nicknames and usernames against the server's rules.
 */
public interface ModerationUseCase {

    Object moderateNickname(String nickname, Continuation<? super ServiceResult<Completion>> $completion);

    Object moderateUsername(String username, Continuation<? super ServiceResult<Completion>> $completion);
}
