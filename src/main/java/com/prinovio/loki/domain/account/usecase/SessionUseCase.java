package com.prinovio.loki.domain.account.usecase;

/**
 * Declares no members, so it serves only as a type to implement.
 */
public interface SessionUseCase {

}
