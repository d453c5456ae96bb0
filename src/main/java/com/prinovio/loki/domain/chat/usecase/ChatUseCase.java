package com.prinovio.loki.domain.chat.usecase;

/**
 * Declares no members, so it serves only as a type to implement.
 */
public interface ChatUseCase {

}
