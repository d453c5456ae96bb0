/*
 * Use-case pair for electric energy: charging for a character and listing offered electrics, both
 * resolving to a ServiceResult.
 */
package com.prinovio.loki.domain.monetize.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.monetize.model.ChargedElectric;
import com.prinovio.loki.domain.monetize.model.Electric;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The energy of a chat room.
 */
public interface ChatRoomElectricUseCase {

    /**
     * The amount arrives as a String, not a number.
     */
    Object chargeElectrics(String amount, String characterId, Continuation<? super ServiceResult<ChargedElectric>> $completion);

    Object getElectrics(Continuation<? super ServiceResult<List<Electric>>> $completion);
}
