package repository

import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.monetize.model.AdsType

/**
 * Rewarded ads on the server side: whether an ad of a kind may be watched now, and reporting that
 * a watched ad completed.
 */
interface AdRepository {

    /** Asks the server for a reward ad of [type]; [customData] goes along with the request when given. */
    suspend fun requestReward(type: AdsType, customData: String?): ServiceResult<Completion>

    /** Tells the server that the last reward ad was watched to the end. */
    suspend fun complete(): ServiceResult<Completion>
}
