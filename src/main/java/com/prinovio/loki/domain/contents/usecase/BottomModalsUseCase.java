/*
 * Bottom sheet lookups; both suspend and resume with a ServiceResult wrapping a BottomModal, and
 * the alarm one also takes an int type.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.contents.model.BottomModal;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.coroutines.Continuation;

/**
 * The bottom sheets that the home screen shows.
 */
public interface BottomModalsUseCase {

    Object getMarketingConsentOffer(Continuation<? super ServiceResult<BottomModal>> $completion);

    Object getAlarmMembershipConsentOffer(int type, Continuation<? super ServiceResult<BottomModal>> $completion);
}
