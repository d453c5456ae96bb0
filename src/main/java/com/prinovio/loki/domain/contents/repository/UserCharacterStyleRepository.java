/*
 * One suspending lookup that resumes with the UserCharacterStyle for one character id.
 */
package com.prinovio.loki.domain.contents.repository;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.domain.contents.model.UserCharacterStyle;

public interface UserCharacterStyleRepository {
    Object fetchCharacterStyle(String characterId, Continuation<? super UserCharacterStyle> continuation);
}
