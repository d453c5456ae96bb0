package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.BottomModalsApi
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.repository.BottomModalsRepository

/** The bottom sheets the server asks the app to show (marketing consent, alarms). */
class BottomModalsRepositoryImpl(private val api: BottomModalsApi) : BottomModalsRepository {

    /** Marketing requests pass no limit. */
    override suspend fun fetchMarketingModal(): BottomModal =
        api.getBottomModals(BottomModal.Type.MARKETING.value, null).unwrap().toDomain()

    override suspend fun fetchAlarmModals(limit: Int): BottomModal =
        api.getBottomModals(BottomModal.Type.ALARM.value, limit).unwrap().toDomain()
}
