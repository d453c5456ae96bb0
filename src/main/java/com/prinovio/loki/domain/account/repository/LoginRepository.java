package com.prinovio.loki.domain.account.repository;

/**
 * Declares no members, so it serves only as a type to implement.
 */
public interface LoginRepository {
}
