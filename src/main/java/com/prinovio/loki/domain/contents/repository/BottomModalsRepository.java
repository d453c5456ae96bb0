package com.prinovio.loki.domain.contents.repository;

import com.prinovio.loki.domain.contents.model.BottomModal;

import kotlin.coroutines.Continuation;

/**
 * The bottom sheets (modals) the server wants shown: the marketing one and the alarm ones.
 */
public interface BottomModalsRepository {

    Object fetchMarketingModal(Continuation<? super BottomModal> continuation);

    Object fetchAlarmModals(int limit, Continuation<? super BottomModal> continuation);
}
