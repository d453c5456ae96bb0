package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Following, unfollowing and reporting a character.
 */
public interface CharacterProfileRepository {
    Object getCharacter(String characterId, Continuation<? super com.prinovio.loki.domain.contents.model.Character> continuation);

    Object followCharacter(String characterId, Continuation<? super Completion> continuation);

    Object reportCharacter(String characterId, String reason, Continuation<? super Completion> continuation);

    Object unfollowCharacter(String characterId, Continuation<? super Completion> continuation);

    /** Blocks the character for this user: its posts leave the user's feeds. */
    Object blockCharacter(String characterId, Continuation<? super Completion> continuation);
}
