/*
 * Refreshes pendingUpdate from the user profile, true when it carries a pending update; a failed
 * fetch keeps the previous value.
 */
package app.gacha

import com.prinovio.loki.domain.core.isSuccess

suspend fun MisaTraViewModel.updatePendingUpdate() {
        val result = meUseCase.getMe()
        if (result.isSuccess()) {
            pendingUpdate = result.data.pendingUpdate != null
        }
    }
