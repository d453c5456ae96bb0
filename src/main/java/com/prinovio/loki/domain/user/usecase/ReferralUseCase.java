/*
 * Two suspending calls that wrap their results in a ServiceResult: one reads the user's
 * InvitationCodeInfo, and the other checks a given invite code and resolves to a Coin.
 */
package com.prinovio.loki.domain.user.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.user.model.Coin;
import com.prinovio.loki.domain.user.model.InvitationCodeInfo;

import kotlin.coroutines.Continuation;

/**
 * The user's own invitation code, and checking a friend's code.
 */
public interface ReferralUseCase {

    Object getMyInvitationCode(Continuation<? super ServiceResult<InvitationCodeInfo>> $completion);

    Object verifyInviteCode(String inviteCode, Continuation<? super ServiceResult<Coin>> $completion);
}
