/*
 * Contract for character data. Each suspending method returns Object by Kotlin's convention:
 * either the finished value or the coroutine-suspended marker, with the value then delivered to
 * the Continuation. What a call yields is set by the Continuation's type argument, so check that
 * type before using a method.
 */
package com.prinovio.loki.domain.contents.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.prinovio.loki.domain.contents.events.RapportEvent;
import com.prinovio.loki.domain.contents.model.AlarmTts;
import com.prinovio.loki.domain.contents.model.Character;
import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle;
import com.prinovio.loki.domain.contents.model.CharacterSimple;
import com.prinovio.loki.domain.contents.model.CharactersResult;
import com.prinovio.loki.domain.contents.model.EmotionAudioSet;
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter;
import com.prinovio.loki.domain.contents.model.TtsProduct;
import com.prinovio.loki.domain.core.Completion;

import java.util.List;

/**
 * Every method here except observeCharacters suspends: it takes a Continuation as its last
 * argument.
 */
public interface CharactersRepository {
    /**
     * Takes no id and resumes with a list of SignUpTutorialsCharacter.
     */
    Object clearCharacterCache(Continuation<? super List<SignUpTutorialsCharacter>> continuation);

    /**
     * Resumes with a CharacterDefaultStyle for the given character id.
     */
    Object deleteCharacter(String characterId, Continuation<? super CharacterDefaultStyle> continuation);

    /**
     * Resumes with the AlarmTts for the character.
     */
    Object fetchCharacter(String characterId, Continuation<? super AlarmTts> continuation);

    /**
     * Resumes with a Completion; no profile data comes back through it.
     */
    Object fetchCharacterProfile(String characterId, Continuation<? super Completion> continuation);

    /**
     * Also resumes with a Completion rather than sample data.
     */
    Object fetchCharacterSamples(String characterId, Continuation<? super Completion> continuation);

    /**
     * Takes nothing besides the continuation and resumes with a CharacterSimple list.
     */
    Object loadCharacters(Continuation<? super List<CharacterSimple>> continuation);

    /**
     * Suspends and resumes once with a List of EmotionAudioSet for the character.
     */
    Object observeCharacter(String characterId, Continuation<? super List<EmotionAudioSet>> continuation);

    /**
     * Takes no Continuation and returns the Flow directly.
     */
    Flow<RapportEvent> observeCharacters();

    /**
     * Resumes with the TtsProduct list for the character.
     */
    Object observeCharacterPreferences(String characterId, Continuation<? super List<TtsProduct>> continuation);

    /**
     * Resumes with a full Character model.
     */
    Object removeCharacter(String characterId, Continuation<? super Character> continuation);

    /**
     * Resumes with Unit, so no value comes back to the caller.
     */
    Object reportRapport(RapportEvent rapportEvent, Continuation<? super Unit> continuation);

    /**
     * Takes the character id plus a second string and resumes with a CharactersResult.
     */
    Object updateCharacterProfile(String characterId, String value, Continuation<? super CharactersResult> continuation);
}
