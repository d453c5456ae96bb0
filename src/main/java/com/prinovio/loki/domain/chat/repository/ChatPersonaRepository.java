package com.prinovio.loki.domain.chat.repository;

/**
 * Declares no members, so it serves only as a type to implement.
 */
public interface ChatPersonaRepository {

}
