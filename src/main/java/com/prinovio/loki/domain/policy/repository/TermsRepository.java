package com.prinovio.loki.domain.policy.repository;

import com.prinovio.loki.domain.policy.model.Terms;

import kotlin.coroutines.Continuation;

/**
 * The terms the user agrees to.
 */
public interface TermsRepository {
    Object getTerms(Continuation<? super Terms> continuation);
}
