/*
 * Completes an ELECTRIC ad for the placement through the notification helper. It calls onSucceed
 * only on a successful result, and runCatching discards any exception thrown, including one from
 * onSucceed.
 */
package app.chat3

import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.AdsType

class ElectricAdRunner(
    private val viewModel: ChatRoomViewModel,
    private val placementId: String,
    private val onSucceed: () -> Unit,
) {
    suspend fun run() {
        runCatching {
            val result = this.viewModel.notificationHelper.completeAd(
                AdsType.ELECTRIC,
                placementId
            )
            if (result.isSuccess()) {
                onSucceed()
            }
        }
    }
}
