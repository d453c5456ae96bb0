/*
 * Episode paging for the domain layer: same contents id, cursor and filter as the repository page
 * call, with the EpisodesResult wrapped in ServiceResult.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.EpisodesResult;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface EpisodesUseCase {
    Object getEpisodes(String contentsId, String after, List<String> filter, Continuation<? super ServiceResult<EpisodesResult>> $completion);
}
