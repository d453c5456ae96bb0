package com.prinovio.loki.domain.account.usecase;

import com.prinovio.loki.domain.account.model.Session;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The logged-in user's session: observed as results, saved at login and removed at logout.
 */
public interface SessionUseCase {

    Flow<ServiceResult<Session>> observeSession();

    Object removeSession(Continuation<? super ServiceResult<Completion>> $completion);

    Object saveSession(Session session, Continuation<? super ServiceResult<Completion>> $completion);
}
