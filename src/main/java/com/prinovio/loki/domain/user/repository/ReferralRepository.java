package com.prinovio.loki.domain.user.repository;

import com.prinovio.loki.domain.user.model.Coin;
import com.prinovio.loki.domain.user.model.InvitationCodeInfo;

import kotlin.coroutines.Continuation;

/**
 * The user's own invitation code, and checking a friend's code (which may earn coins).
 */
public interface ReferralRepository {

    Object fetchInvitationCode(Continuation<? super InvitationCodeInfo> continuation);

    Object checkInviteCode(String inviteCode, Continuation<? super Coin> continuation);
}
