package com.prinovio.loki.domain.contents.usecase;

/**
 * Declares no methods, so code holding only this type can call nothing on it.
 */
public interface UserCharacterStyleUseCase {
}
