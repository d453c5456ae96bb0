package com.prinovio.loki.domain.user.repository;

/**
 * Declares no members.
 */
public interface PushTokenRepository {
}
