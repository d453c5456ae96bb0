package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.UserCharacterStyle;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.coroutines.Continuation;

/**
 * The styles that the user chose for a character.
 */
public interface UserCharacterStyleUseCase {

    Object get(String characterId, Continuation<? super ServiceResult<UserCharacterStyle>> $completion);
}
