package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.policy.model.Terms;
import kotlin.coroutines.Continuation;

/**
 * The terms that the user agrees to.
 */
public interface TermsUseCase {

    Object getTerms(Continuation<? super ServiceResult<Terms>> $completion);
}
