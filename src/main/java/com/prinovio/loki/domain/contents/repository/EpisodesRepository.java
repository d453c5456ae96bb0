/*
 * Episode data contract; each method suspends, returning Object as either its value or the
 * coroutine-suspended marker.
 */
package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.contents.model.CharactersResult;
import com.prinovio.loki.domain.contents.model.EpisodesResult;
import com.prinovio.loki.domain.core.Completion;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Episodes: a page of them, the characters that have one, one episode, and seen and completed marks.
 */
public interface EpisodesRepository {
    /**
     * Resumes with an EpisodesResult for the contents id.
     */
    Object fetchEpisodesPage(String contentsId, String after, List<String> filter, Continuation<? super EpisodesResult> continuation);

    /**
     * Argument order differs from fetchEpisodesPage: the after cursor comes before the episode id.
     */
    Object getEpisodeCharacters(String after, String episodeId, Continuation<? super CharactersResult> continuation);

    /**
     * Resumes with a String rather than an episode model.
     */
    Object fetchEpisode(String episodeId, Continuation<? super String> continuation);

    Object markEpisodeSeen(String episodeId, Continuation<? super Completion> continuation);

    Object markEpisodeCompleted(String episodeId, Continuation<? super Completion> continuation);
}
