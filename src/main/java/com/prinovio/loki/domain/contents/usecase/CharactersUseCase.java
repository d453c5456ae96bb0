/*
 * Character operations for the domain layer. Every method suspends and resumes with a
 * ServiceResult wrapping its value, so callers unwrap the same type whatever the call; the Object
 * return follows Kotlin's suspend convention.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.AlarmTts;
import com.prinovio.loki.domain.contents.model.Character;
import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle;
import com.prinovio.loki.domain.contents.model.CharacterSimple;
import com.prinovio.loki.domain.contents.model.CharactersResult;
import com.prinovio.loki.domain.contents.model.EmotionAudioSet;
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter;
import com.prinovio.loki.domain.contents.model.TtsProduct;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The characters: their list, profiles, voices, styles and blocking.
 */
public interface CharactersUseCase {

    /**
     * Resumes with the TtsProduct list for one character.
     */
    Object getTtsProducts(String characterId, Continuation<? super ServiceResult<List<TtsProduct>>> $completion);

    /**
     * Takes only the continuation; the result wraps a SignUpTutorialsCharacter list.
     */
    Object getSignUpTutorialsCharacters(Continuation<? super ServiceResult<List<SignUpTutorialsCharacter>>> $completion);

    /**
     * Takes two String ids, characterId then contentsId; swapping them still compiles, so keep the
     * order.
     */
    Object getRecommendedCharacters(String characterId, String contentsId, Continuation<? super ServiceResult<CharactersResult>> $completion);

    /**
     * Wraps the CharacterDefaultStyle for the character.
     */
    Object getCharacterDefaultStyle(String characterId, Continuation<? super ServiceResult<CharacterDefaultStyle>> $completion);

    /**
     * Wraps a list of EmotionAudioSet for the character.
     */
    Object getCharacterEmotionAudios(String characterId, Continuation<? super ServiceResult<List<EmotionAudioSet>>> $completion);

    Object getCharacterAlarmTts(String characterId, Continuation<? super ServiceResult<AlarmTts>> $completion);

    /**
     * Takes no id; wraps a CharacterSimple list.
     */
    Object getCharacterSimple(Continuation<? super ServiceResult<List<CharacterSimple>>> $completion);

    /**
     * Paired with unblockCharacter; both resume with a wrapped Completion and no data.
     */
    Object blockCharacter(String characterId, Continuation<? super ServiceResult<Completion>> $completion);

    Object unblockCharacter(String characterId, Continuation<? super ServiceResult<Completion>> $completion);

    /**
     * Wraps one full Character model.
     */
    Object getCharacter(String characterId, Continuation<? super ServiceResult<Character>> $completion);
}
