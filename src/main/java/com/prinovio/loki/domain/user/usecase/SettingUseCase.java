package com.prinovio.loki.domain.user.usecase;

/**
 * Declares no members.
 */
public interface SettingUseCase {
}
