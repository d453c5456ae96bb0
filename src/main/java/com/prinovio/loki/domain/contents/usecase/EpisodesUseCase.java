package com.prinovio.loki.domain.contents.usecase;

import coroutines.Continuation2;

import java.util.List;

public interface EpisodesUseCase {
    /**
     * items is a raw List, so its element type is not checked at compile time.
     */
    Object fetchEpisodes(String characterId, String episodeId, List items, Continuation2 continuation);
}
