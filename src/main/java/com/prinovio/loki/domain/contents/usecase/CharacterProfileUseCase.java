package com.prinovio.loki.domain.contents.usecase;

/**
 * A character's profile.
 */
public interface CharacterProfileUseCase {

}
