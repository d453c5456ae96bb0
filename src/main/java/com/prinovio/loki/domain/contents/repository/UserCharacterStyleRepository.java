package com.prinovio.loki.domain.contents.repository;

import coroutines.Continuation2;

public interface UserCharacterStyleRepository {
    /**
     * The lookup is keyed only by characterId.
     */
    Object fetchCharacterStyle(String characterId, Continuation2 continuation);
}
