package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.coroutines.Continuation;

/**
 * Alarm voice clips (TTS products) the user can buy.
 */
public interface AlarmsRepository {

    /**
     * Buys the voice clip product with this id; suspends.
     */
    Object deleteChatTextToSpeech(int productId, Continuation<? super Completion> continuation);
}
