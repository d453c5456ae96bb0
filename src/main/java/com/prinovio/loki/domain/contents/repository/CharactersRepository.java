package com.prinovio.loki.domain.contents.repository;

import app.chat2.RapportUpdateHandler;

import app.flow2.EventStream;

import coroutines.Continuation2;

import com.prinovio.loki.domain.contents.events.RapportEvent;

import java.io.Serializable;

/**
 * Every method here except observeCharacters and reportRapport takes a Continuation2 as its last
 * argument.
 */
public interface CharactersRepository {
    Serializable clearCharacterCache(Continuation2 continuation);

    /**
     * Same signature as removeCharacter, but a distinct method; callers choose by name.
     */
    Object deleteCharacter(String characterId, Continuation2 continuation);

    Object fetchCharacter(String characterId, Continuation2 continuation);

    Object fetchCharacterProfile(String characterId, Continuation2 continuation);

    Object fetchCharacterSamples(String characterId, Continuation2 continuation);

    Serializable loadCharacters(Continuation2 continuation);

    Serializable observeCharacter(String characterId, Continuation2 continuation);

    /**
     * Takes no Continuation2 and returns the EventStream directly.
     */
    EventStream observeCharacters();

    Serializable observeCharacterPreferences(String characterId, Continuation2 continuation);

    Object removeCharacter(String characterId, Continuation2 continuation);

    /**
     * Takes a RapportUpdateHandler instead of a Continuation2.
     */
    Object reportRapport(RapportEvent rapportEvent, RapportUpdateHandler rapportUpdateHandler);

    Object updateCharacterProfile(String characterId, String value, Continuation2 continuation);
}
