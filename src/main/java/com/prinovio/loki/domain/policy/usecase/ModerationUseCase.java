package com.prinovio.loki.domain.policy.usecase;

/**
 * Declares no members.
 */
public interface ModerationUseCase {
}
