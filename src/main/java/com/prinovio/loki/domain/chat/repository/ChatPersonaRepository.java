package com.prinovio.loki.domain.chat.repository;

import com.prinovio.loki.domain.core.Completion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The persona of a chat room: resetting its history on the server and the flags of the persona
 * settings shown once.
 */
public interface ChatPersonaRepository {

    /**
     * Resets the room's history on the server, with or without its rapport; the messages kept
     * on the device go too once the server has done it.
     */
    Object resetHistoryWithRapport(String roomId, boolean rapportReset, Continuation<? super Completion> continuation);

    /**
     * Forgets that the persona settings were shown, in every room.
     */
    Object clearPersonaConfigShownOnce(Continuation<? super Unit> continuation);
}
