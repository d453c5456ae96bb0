/*
 * Declares one suspending call that resets a chat persona's history, with the rapport or without
 * it, and answers with a ServiceResult of Completion.
 */
package com.prinovio.loki.domain.chat.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * The persona of a chat room.
 */
public interface ChatPersonaUseCase {

    Object resetHistory(String chatPersonaId, boolean withRapport, Continuation<? super ServiceResult<Completion>> $completion);
}
